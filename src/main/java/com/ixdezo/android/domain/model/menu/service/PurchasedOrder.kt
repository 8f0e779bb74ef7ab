/*
 * Holds an order the user has already bought and maps its stored fields onto the Order interface.
 */
package com.ixdezo.android.domain.model.menu.service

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

    override val statistic: VodStatistics get() = vodStatistics

    /**
     * A purchased order reports no price and always returns the shared EMPTY value.
     */
    override val orderPrice: Price get() = Price.EMPTY

    /**
     * Promo status comes straight from whether the order was bought with a promo code.
     */
    override val isPromo: Boolean get() = byPromoCode

    /**
     * Fixed to true for every instance of this type.
     */
    override val isPurchased: Boolean get() = true
}
