/*
 * Plain values passed between the channel panel and the player.
 */
package channel

/** What the panel shows about the selected channel: its name, logo and the programme on now. */
data class ChannelInfo(val channelId: String, val title: String, val logoUrl: String?, val program: String?) {
    companion object {
        /**
         * A shared instance with no logo or programme. As a data class, it equals any ChannelInfo
         * built with the same values.
         */
        val Empty = ChannelInfo("", "", null, null)
    }
}

/** A channel chosen in the panel, handed to the player. */
data class ChannelSelection(val id: String, val title: String, val isLocked: Boolean, val logoUrl: String?)
