package com.ixdezo.android.domain.model.promoZone

/**
 * One element of a promo zone.
 */
data class PromoElement(val id: String, val title: String, val image: String)
