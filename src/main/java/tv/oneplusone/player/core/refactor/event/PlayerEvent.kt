/*
 * Events the player reports: media prepared, or a setting selected.
 */
package tv.oneplusone.player.core.refactor.event

sealed class PlayerEvent {
    /** The media is ready to play, once per media source. */
    data object Prepared : PlayerEvent()

    data object SettingSelected : PlayerEvent()
}
