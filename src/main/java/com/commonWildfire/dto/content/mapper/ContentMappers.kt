package com.commonWildfire.dto.content.mapper

import com.commonWildfire.dto.assets.Asset
import com.commonWildfire.dto.content.ContentGroupInfoResponse
import com.commonWildfire.dto.content.ContentGroupResponse
import com.commonWildfire.dto.content.ContentGroupV1Response
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class ContentGroupInfoMapper @Inject constructor() : Mapper<ContentGroupInfoResponse, ContentGroup> {
    override fun mapSingle(input: ContentGroupInfoResponse): ContentGroup = TODO()
}

class MobContentGroupMapper @Inject constructor() {
    fun mapSingle(input: ContentGroupResponse): ContentGroup = TODO()

    fun mapSingle(input: ContentGroupV1Response<Asset>): ContentGroup = TODO()
}
