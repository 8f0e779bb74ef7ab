/*
 * Sealed events that a rows view model sends its view. Only ItemViewSelectedCallback carries data:
 * the selected item and its row, which may be null.
 */
package com.ixdezo.tv.ui.live.actions

/** What a rows screen's view model tells its view. */
sealed class ViewActionEvent {
    data object FragmentLoaded : ViewActionEvent()
    data class ItemViewSelectedCallback(val item: Any, val row: Any?) : ViewActionEvent()
    data object ShowFullScreenMenu : ViewActionEvent()
}
