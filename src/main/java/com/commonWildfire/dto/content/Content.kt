package com.commonWildfire.dto.content

import com.commonWildfire.dto.assets.Vod

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
class ContentGroupInfoResponse

data class ContentGroupResponse(val vodList: List<Vod> = emptyList())

class ContentGroupV1Response<T>

data class PageableListAssets<T>(val vodList: List<T> = emptyList())
