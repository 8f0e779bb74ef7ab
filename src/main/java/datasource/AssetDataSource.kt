/*
 * Declares the calls for one asset as RxJava Singles, which run on subscription and yield one
 * value or an error. The viewer's marks and list changes (recommend, watch list, favourites, like,
 * dislike) yield a Boolean. Reads yield the asset, its crew, related assets, episodes or trailer.
 */
package datasource

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.series.Episode
import crew.Crew
import io.reactivex.Single

/**
 * One asset: its details, crew, episodes, related assets and the viewer's lists and marks.
 */
interface AssetDataSource {
    fun recommendAsset(assetId: String): Single<Boolean>

    fun doNotRecommendAsset(assetId: String): Single<Boolean>

    /**
     * assetType is nullable and is passed along with the id.
     */
    fun requestAsset(assetId: String, assetType: Asset.AssetType?): Single<Asset>

    fun requestCrew(crewId: String): Single<Crew>

    fun requestCrewRelatedAssets(crewId: String): Single<List<Asset>>

    fun requestRemoveFromWatchList(assetId: String): Single<Boolean>

    fun requestRemoveFromFavorites(assetId: String): Single<Boolean>

    fun requestAddToWatchList(assetId: String): Single<Boolean>

    fun requestLikeAsset(assetId: String, isLiked: Boolean): Single<Boolean>

    fun requestDislikeAsset(assetId: String, isDisliked: Boolean): Single<Boolean>

    fun requestAddToFavorites(assetId: String): Single<Boolean>

    /**
     * size bounds how many related assets are asked for.
     */
    fun requestRelatedAssets(assetId: String, size: Int): Single<List<Asset>>

    fun requestEvent(assetId: String): Single<Asset>

    /**
     * Reads one season's episodes: count items starting at startWith.
     */
    fun requestEpisodes(assetId: String, seasonNumber: Int, count: Int, startWith: Int): Single<List<Episode>>

    fun requestAssetTrailerUrl(assetId: String): Single<Trailer>
}
