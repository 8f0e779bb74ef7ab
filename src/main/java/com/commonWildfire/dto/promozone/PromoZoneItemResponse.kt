package com.commonWildfire.dto.promozone

/**
 * One element of a promo zone; image is a url.
 */
data class PromoZoneItemResponse(val id: String = "", val title: String? = null, val image: String? = null)
