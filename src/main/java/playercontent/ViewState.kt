/*
 * Describes whether the player content panel shows the playing content or another selected item,
 * and builds that state from a selected preview.
 */
package playercontent

import com.ixdezo.tv.ui.main.grid.model.uiModels.EpisodeGridPreview
import com.ixdezo.tv.ui.main.grid.model.uiModels.SeasonGridPreview
import tv.oneplusone.core.ui.tv.recycler.items.WidgetPreview

/** What the player content panel is about: what plays, or another item selected in it. */
sealed interface ViewState {
    /** The player's own content: nothing, or a season or an episode of what plays, is selected. */
    data object Player : ViewState

    /** An item of other content, such as a related VOD, is selected. */
    data class Selected(val widget: WidgetPreview) : ViewState
}

/** The view state of a selected item. */
object ViewStateFactory {
    /**
     * Season and episode previews belong to what is playing, so they give Player; any other
     * preview, such as a VOD preview, gives Selected with that preview.
     */
    fun create(widget: WidgetPreview): ViewState =
        if (widget is SeasonGridPreview || widget is EpisodeGridPreview) ViewState.Player else ViewState.Selected(widget)
}
