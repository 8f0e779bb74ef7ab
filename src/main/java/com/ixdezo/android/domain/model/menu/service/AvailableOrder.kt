package com.ixdezo.android.domain.model.menu.service

/**
 * An order the user can buy or already holds, as the backend lists it.
 */
data class AvailableOrder(
    override val productId: String,
    override val displayName: String,
    override val image: String,
    override val desc: String,
    override val fullDesc: String,
    override val subline: String,
    override val orderPrice: Price,
    override val isPurchased: Boolean,
    override val isPromo: Boolean,
    override val subscriptionStatus: Order.SubscriptionStatus?,
    override val status: Order.Status,
    override val durationUnit: String,
    override val statistic: VodStatistics
) : Order
