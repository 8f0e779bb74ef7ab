package com.commonWildfire.dto.area

data class ContentAreaResponse(val areaId: String? = null, val uuid: String? = null)
