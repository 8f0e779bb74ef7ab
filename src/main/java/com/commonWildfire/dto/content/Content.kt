/*
 * Content group answers in two shapes: the older one holds vodList on the group, while the newer
 * one wraps a page in assets. MobContentGroupMapper reads both into one ContentGroup.
 */
package com.commonWildfire.dto.content

import com.commonWildfire.dto.assets.Vod

/**
 * A content group as an area lists it; posterType names a ContentGroup.PosterType.
 */
data class ContentGroupInfoResponse(val id: String = "", val name: String? = null, val posterType: String? = null)

/**
 * A content group with one page of its assets.
 */
data class ContentGroupResponse(
    val id: String = "",
    val name: String? = null,
    val posterType: String? = null,
    val vodList: List<Vod> = emptyList()
)

/**
 * The group wrapper of the newer content-group path, holding one page of its assets.
 */
data class ContentGroupV1Response<T>(
    val id: String = "",
    val name: String? = null,
    val posterType: String? = null,
    val assets: PageableListAssets<T> = PageableListAssets()
)

/**
 * One page of a group's items, generic so that the newer group can carry any asset class.
 */
data class PageableListAssets<T>(val vodList: List<T> = emptyList())
