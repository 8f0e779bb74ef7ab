/*
 * Declares content-catalogue calls. Most return RxJava Singles or Completables that run on
 * subscription. requestAdvertisingBanner and requestShorts are suspend functions instead, so they
 * must be called from a coroutine and return their value directly. Content groups are read by page
 * and limit, either as the group with its assets or as the bare asset list, and the New variants
 * add an optional sorting string.
 */
package datasource

import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.search.SearchResult
import io.reactivex.Completable
import io.reactivex.Single
import shorts.ShortsContentGroup

/**
 * Content areas, content groups, pages, search and banners.
 */
interface ContentDataSource {
    /**
     * Suspend call; contentId may be null.
     */
    suspend fun requestAdvertisingBanner(contentId: String?): AdBanner

    fun requestPage(pageName: String): Single<String>

    /**
     * These Completables report only success or failure, not the updated group.
     */
    fun requestRemoveAssetsFromCG(contentGroupId: String, assetIds: List<String>): Completable

    fun requestRemoveAllAssetsFromCG(contentGroupId: String): Completable

    fun requestContentArea(contentAreaId: String, contentIds: String?): Single<ContentArea>

    fun requestContentAreas(productId: String?): Single<List<ContentArea>>

    fun requestProductContentArea(productId: String): Single<List<ContentArea>>

    fun requestContentAreaPromotions(contentAreaId: String): Single<List<Promotion>>

    fun requestContentGroups(contentAreaId: String, limit: Int, collapse: Boolean): Single<List<ContentGroup>>

    /**
     * Takes the same arguments as requestContentArea.
     */
    fun requestNewContentArea(contentAreaId: String, contentIds: String?): Single<ContentArea>

    /**
     * limit caps the results; showAsset is passed through to the request.
     */
    fun requestSearch(query: String, limit: Int, showAsset: Boolean): Single<List<SearchResult>>

    fun requestCgWithAssets(contentGroupId: String, page: Int, limit: Int): Single<ContentGroup>

    /**
     * Same as requestCgWithAssets plus a nullable sorting string.
     */
    fun requestNewCgWithAssets(contentGroupId: String, page: Int, limit: Int, sorting: String?): Single<ContentGroup>

    fun requestAssetsByContentGroup(contentGroupId: String, page: Int, limit: Int): Single<List<Asset>>

    /**
     * Same as requestAssetsByContentGroup plus a nullable sorting string.
     */
    fun requestNewAssetsByContentGroup(contentGroupId: String, page: Int, limit: Int, sorting: String?): Single<List<Asset>>

    fun requestContentGroup(contentGroupId: String, page: Int, limit: Int): Single<ContentGroup>

    /**
     * Pages by offset rather than a page number, unlike the content-group calls. groupId may be
     * null.
     */
    suspend fun requestShorts(groupId: String?, offset: Int, limit: Int): ShortsContentGroup
}
