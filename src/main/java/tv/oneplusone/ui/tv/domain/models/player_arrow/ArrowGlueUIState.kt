/*
 * Models what the live player's channel arrows show: nothing, hidden, the previous and next
 * channels with the current one, or one side only. Each channel is a logo and a uuid, and it is
 * null where there is no such channel.
 */
package tv.oneplusone.ui.tv.domain.models.player_arrow

data class ArrowGlueUiStateChannel(val channelLogo: String, val uuid: String)

/** The live player's channel arrows. */
sealed class ArrowGlueUIState {
    data object EmptyState : ArrowGlueUIState()
    data object HideUiState : ArrowGlueUIState()

    data class NextPreviousUiState(
        val previousChannel: ArrowGlueUiStateChannel?,
        val nextChannel: ArrowGlueUiStateChannel?,
        val currentChannel: ArrowGlueUiStateChannel?,
    ) : ArrowGlueUIState()

    data class PreviousUIState(val channel: ArrowGlueUiStateChannel?) : ArrowGlueUIState()
    data class NextUIState(val channel: ArrowGlueUiStateChannel?) : ArrowGlueUIState()
}
