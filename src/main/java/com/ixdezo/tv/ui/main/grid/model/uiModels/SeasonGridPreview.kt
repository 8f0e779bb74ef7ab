/*
 * Season and episode items for their rows. An unselected season defaults to episode 0 and an empty
 * id. EpisodeGridPreview.Default is one shared placeholder, and as a data class any unselected
 * preview with no episode equals it.
 */
package com.ixdezo.tv.ui.main.grid.model.uiModels

import com.commonWildfire.dto.assets.TvEpisode
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** A season in the season row; the selected one also names its current episode. */
data class SeasonGridPreview(
    val seasonNumber: Int,
    val isSelected: Boolean = false,
    val episodeNumber: Int = 0,
    val episodeId: String = "",
) : WidgetPreview

/** An episode in the episode row, or, with no [episode], a place kept for one still loading. */
data class EpisodeGridPreview(val episode: TvEpisode?, val isSelected: Boolean = false) : WidgetPreview {
    companion object {
        val Default = EpisodeGridPreview(null)
    }
}
