/*
 * Read-only description of a product order, implemented by AvailableOrder. OrderMapper fills it
 * from the backend and matches the status enums by constant name.
 */
package com.ixdezo.android.domain.model.menu.service

interface Order {
    val productId: String
    val displayName: String
    val image: String
    val desc: String
    val fullDesc: String
    val subline: String
    val orderPrice: Price
    val isPurchased: Boolean
    val isPromo: Boolean
    /**
     * Null when the backend's value names no constant.
     */
    val subscriptionStatus: SubscriptionStatus?
    val status: Status

    /**
     * The duration unit is a raw string here, not the DurationUnit enum.
     */
    val durationUnit: String
    val statistic: VodStatistics

    /**
     * Status and SubscriptionStatus both declare EXPIRED. These are distinct constants of
     * different enums.
     */
    enum class Status {
        PURCHASED, AVAILABLE, EXPIRED
    }

    enum class SubscriptionStatus {
        /**
         * OrderMapper matches these names exactly, so FREEZED has to stay spelled as the backend
         * sends it.
         */
        ACTIVE, FREEZED, EXPIRED, TERMINATED, TEMPORARY_ACTIVE, NONE
    }
}
