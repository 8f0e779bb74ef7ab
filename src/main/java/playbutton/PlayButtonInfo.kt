package playbutton

import playstate.PlayButtonState

/** What the play button of an asset shows: its state, text and icon drawable. */
data class PlayButtonInfo(val state: PlayButtonState, val text: String, val icon: Int)
