/*
 * Program model for the player's UI, tied to a channel by id.
 */
package tv.oneplusone.player.ui.tv.domain.model.live

/**
 * A program as the player shows it, with its channel.
 */
data class ProgramUiModel(val title: String, val channel: Channel) {
    data class Channel(val id: String)
}
