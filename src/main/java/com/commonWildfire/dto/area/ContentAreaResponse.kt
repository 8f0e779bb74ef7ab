package com.commonWildfire.dto.area

/**
 * A content area; areaId is its short named id, uuid its generated one.
 */
data class ContentAreaResponse(val areaId: String? = null, val uuid: String? = null, val name: String? = null)
