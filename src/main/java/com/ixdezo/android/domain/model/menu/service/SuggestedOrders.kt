package com.ixdezo.android.domain.model.menu.service

/**
 * The orders that give access to one asset.
 */
data class SuggestedOrders(val orders: List<AvailableOrder>)
