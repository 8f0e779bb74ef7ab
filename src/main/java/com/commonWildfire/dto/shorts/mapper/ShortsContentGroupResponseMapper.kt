/*
 * Builds a domain shorts group from the backend response, with the group's videos converted by the
 * injected AssetResponseMapper.
 */
package com.commonWildfire.dto.shorts.mapper

import com.commonWildfire.dto.assets.mapper.AssetResponseMapper
import com.commonWildfire.dto.shorts.ShortsContentGroupResponse
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject
import shorts.ShortsContentGroup

class ShortsContentGroupResponseMapper @Inject constructor(
    private val assetMapper: AssetResponseMapper
) : Mapper<ShortsContentGroupResponse, ShortsContentGroup> {
    /**
     * A null name becomes an empty string; id passes unchanged.
     */
    override fun mapSingle(input: ShortsContentGroupResponse) =
        ShortsContentGroup(input.id, input.name.orEmpty(), assetMapper.mapList(input.vodList))
}
