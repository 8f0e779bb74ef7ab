/*
 * Promo order kinds; NONE is the only one defined.
 */
package com.ixdezo.android.domain.model.banner.promoBanner

enum class PromoOrderType { NONE }
