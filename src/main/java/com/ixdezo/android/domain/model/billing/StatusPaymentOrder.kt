package com.ixdezo.android.domain.model.billing

/**
 * The state of a payment order.
 */
data class StatusPaymentOrder(val order: String, val status: OrderStatus)
