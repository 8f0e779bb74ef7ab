package com.commonWildfire.dto.promocode

/**
 * Whether a promo code was applied, and the backend's words about it.
 */
data class PromocodeResponse(val success: Boolean = false, val message: String? = null)
