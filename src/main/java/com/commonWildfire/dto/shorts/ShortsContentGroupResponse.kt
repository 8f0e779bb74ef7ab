package com.commonWildfire.dto.shorts

import com.commonWildfire.dto.assets.Vod

/**
 * A vertical group of short videos with one page of them.
 */
data class ShortsContentGroupResponse(
    val id: String = "",
    val name: String? = null,
    val vodList: List<Vod> = emptyList()
)
