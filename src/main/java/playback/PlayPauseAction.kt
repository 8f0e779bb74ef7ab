/*
 * The two commands a play/pause control can send.
 */
package playback

sealed class PlayPauseAction {
    data object Play : PlayPauseAction()
    data object Pause : PlayPauseAction()
}
