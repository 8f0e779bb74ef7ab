package com.commonWildfire.dto.shorts.mapper

import com.commonWildfire.dto.shorts.ShortsContentGroupResponse
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject
import shorts.ShortsContentGroup

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class ShortsContentGroupResponseMapper @Inject constructor() : Mapper<ShortsContentGroupResponse, ShortsContentGroup> {
    override fun mapSingle(input: ShortsContentGroupResponse): ShortsContentGroup = TODO()
}
