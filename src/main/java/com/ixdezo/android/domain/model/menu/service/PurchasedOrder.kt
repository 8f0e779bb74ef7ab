package com.ixdezo.android.domain.model.menu.service

import tg.a

@a
data class PurchasedOrder(
    override val productId: String,
    override val desc: String,
    override val fullDesc: String,
    override val displayName: String,
    override val durationUnit: String,
    override val image: String,
    override val subline: String,
    override val status: Order.Status,
    override val subscriptionStatus: Order.SubscriptionStatus?,
    val vodStatistics: VodStatistics,
    val id: String,
    val calendarUnit: String,
    val endDate: Long,
    val startDate: Long,
    val expDate: Long,
    val duration: Long,
    val autoRenewal: Boolean,
    val byPromoCode: Boolean,
    val lastPurchasedDate: Long
) : Order {

    override fun getStatistic(): VodStatistics = vodStatistics

    /**
     * A purchased order has no price of its own, so it returns Price.EMPTY, never null.
     */
    override fun getOrderPrice(): Price = Price.EMPTY

    override fun isPromo(): Boolean = byPromoCode

    /**
     * Always true here, whatever status, subscriptionStatus or dates hold.
     */
    override fun isPurchased(): Boolean = true
}
