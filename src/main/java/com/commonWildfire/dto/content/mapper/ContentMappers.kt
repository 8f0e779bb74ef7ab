/*
 * Turns content group answers into ContentGroup. Every path shares posterType, so one rule settles
 * an unknown poster type. Assets pass through AssetResponseMapper, which picks each one's domain
 * class from its type.
 */
package com.commonWildfire.dto.content.mapper

import com.commonWildfire.dto.assets.Asset
import com.commonWildfire.dto.assets.mapper.AssetResponseMapper
import com.commonWildfire.dto.content.ContentGroupInfoResponse
import com.commonWildfire.dto.content.ContentGroupResponse
import com.commonWildfire.dto.content.ContentGroupV1Response
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * A group as its area lists it, still without assets.
 */
class ContentGroupInfoMapper @Inject constructor() : Mapper<ContentGroupInfoResponse, ContentGroup> {
    /**
     * The asset list is always empty here, because this answer carries no assets.
     */
    override fun mapSingle(input: ContentGroupInfoResponse) =
        ContentGroup(input.id, input.name.orEmpty(), posterType(input.posterType), emptyList())
}

/**
 * A group with its page of assets, from either content-group path.
 */
class MobContentGroupMapper @Inject constructor(private val assetMapper: AssetResponseMapper) {
    /**
     * Two overloads instead of a Mapper; the older answer holds vodList directly on the group.
     */
    fun mapSingle(input: ContentGroupResponse) =
        ContentGroup(input.id, input.name.orEmpty(), posterType(input.posterType), assetMapper.mapList(input.vodList))

    /**
     * The newer answer nests its page under assets, yet yields a ContentGroup of the same shape.
     */
    fun mapSingle(input: ContentGroupV1Response<Asset>) =
        ContentGroup(input.id, input.name.orEmpty(), posterType(input.posterType), assetMapper.mapList(input.assets.vodList))
}

/** An unknown or missing poster type is VERTICAL. */
internal fun posterType(name: String?) =
    ContentGroup.PosterType.values().firstOrNull { it.name == name } ?: ContentGroup.PosterType.VERTICAL
