/*
 * Supplies a zapping list of live channels and the id of the channel playing now.
 */
package interactor

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Single

/**
 * The channel list a player zaps through, in order, and the channel playing now; each list (all,
 * favourites...) has its own.
 */
interface GetChannelsInteractor {
    fun getChannels(): Single<List<LiveChannel>>

    fun currentChannelId(): String?
}
