package com.ixdezo.tv.cache

import com.commonWildfire.dto.assets.AssetType
import com.commonWildfire.dto.assets.mapper.AssetResponseMapper
import com.commonWildfire.network.handle_api.bodyOrThrow
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.wildfire.network.api.WildfireApi
import io.reactivex.Single
import javax.inject.Inject

/** VODs from the gallery, for the player panels. */
class VodRepository @Inject constructor(
    private val wildfireApi: WildfireApi,
    private val assetResponseMapper: AssetResponseMapper,
) {
    /** [paging] items related to an asset, from [offset]; a failed answer fails the Single. */
    fun getRelated(assetType: AssetType, id: String, offset: Int, paging: Int): Single<List<Asset>> =
        wildfireApi.related(assetType.toString(), id, offset, paging)
            .map { it.bodyOrThrow() }
            .map(assetResponseMapper::mapList)
}
