/*
 * Loads a content group's assets as live channels. It requests page 0 and maps each asset's uuid,
 * name and image pool into a LiveChannel, keeping the source order.
 */
package favorites

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import datasource.ContentDataSource
import io.reactivex.Single
import javax.inject.Inject

/** The channels of a content group: the user's own groups (history, favourites) or the shared live ones. */
class FavoritesContentGroupUseCase @Inject constructor(private val contentDataSource: ContentDataSource) {

    /**
     * Asks for the first page only, at most PAGE_SIZE channels.
     */
    fun getUserContentGroupChannels(groupId: String): Single<List<LiveChannel>> =
        getContentGroupChannels(groupId, false, false)

    /** [withAll] asks for every channel at once instead of the first page. */
    @Suppress("UNUSED_PARAMETER")
    fun getContentGroupChannels(groupId: String, withAll: Boolean, fromCache: Boolean): Single<List<LiveChannel>> =
        contentDataSource.requestAssetsByContentGroup(groupId, 0, if (withAll) Int.MAX_VALUE else PAGE_SIZE)
            .map { assets -> assets.map { LiveChannel(it.uuid, it.name, it.imagePool) } }

    private companion object {
        /**
         * Limit used when withAll is false; withAll passes Int.MAX_VALUE instead, so one page
         * holds everything.
         */
        const val PAGE_SIZE = 100
    }
}
