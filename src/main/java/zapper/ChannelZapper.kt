/*
 * Finds the channels before and after the current one in the interactor's list, waiting for the
 * channel fetch to finish. The Factory builds a zapper for a given interactor.
 */
package zapper

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import interactor.GetChannelsInteractor
import javax.inject.Inject

/**
 * Zaps through the interactor's channels around the current one.
 */
class ChannelZapper(private val getChannelsInteractor: GetChannelsInteractor) {
    /** [previous, current, next], null where there is none; null when the current is not listed. */
    fun surroundingChannels(): List<LiveChannel?>? {
        // blockingGet waits for the Single on the calling thread and rethrows its error.
        val channels = getChannelsInteractor.getChannels().blockingGet()
        val index = channels.indexOfFirst { it.uuid == getChannelsInteractor.currentChannelId() }
        if (index < 0) return null
        // getOrNull gives null past either end. For the first channel, at index 0, previous is
        // null.
        return listOf(channels.getOrNull(index - 1), channels[index], channels.getOrNull(index + 1))
    }

    companion object {
        class Factory @Inject constructor() {
            fun create(getChannelsInteractor: GetChannelsInteractor) = ChannelZapper(getChannelsInteractor)
        }
    }
}
