package com.ixdezo.android.domain.model.menu.service

/**
 * One tariff a product is sold at.
 */
data class Tariff(val id: String, val name: String, val price: Price)
