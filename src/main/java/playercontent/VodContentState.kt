/*
 * Carries the panel's season and episode rows together with a redraw flag for each row, built
 * fresh on every change.
 */
package playercontent

import com.ixdezo.tv.ui.main.grid.adapters.items.EpisodeRowPreview
import com.ixdezo.tv.ui.main.grid.adapters.items.SeasonRowPreview

/**
 * The VOD panel's season and episode rows, and which of them changed. The rows change in place,
 * so each copy is a new state (no value equality): every update reaches the panel.
 */
class VodContentState(
    val seasonRowPreview: SeasonRowPreview,
    val episodeRowPreview: EpisodeRowPreview,
    val updateSeason: Boolean = false,
    val updateEpisode: Boolean = false,
) {
    /**
     * Works like a data class copy, but equals stays identity, so the result never equals the
     * state it came from, even with the same rows and flags.
     */
    fun copy(
        seasonRowPreview: SeasonRowPreview = this.seasonRowPreview,
        episodeRowPreview: EpisodeRowPreview = this.episodeRowPreview,
        updateSeason: Boolean = this.updateSeason,
        updateEpisode: Boolean = this.updateEpisode,
    ) = VodContentState(seasonRowPreview, episodeRowPreview, updateSeason, updateEpisode)

    companion object {
        // Blank rows with both flags false.
        fun empty() = VodContentState(SeasonRowPreview(), EpisodeRowPreview())
    }
}
