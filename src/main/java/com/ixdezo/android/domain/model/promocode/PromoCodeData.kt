package com.ixdezo.android.domain.model.promocode

/**
 * The backend's answer to a promo code.
 */
data class PromoCodeData(val success: Boolean, val message: String?)
