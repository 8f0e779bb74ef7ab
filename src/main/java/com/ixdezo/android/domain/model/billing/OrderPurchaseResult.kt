/*
 * Outcome of an order purchase: a success with a status code, an optional thank-you page and the
 * order, or a failure holding the thrown error.
 */
package com.ixdezo.android.domain.model.billing

import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

sealed class OrderPurchaseResult {

    data class Success(val orderStatusCode: OrderStatusCode, val thankYouPage: ThankYouPage?, val order: Order) :
        OrderPurchaseResult()

    data class Failure(val purchaseError: Throwable) : OrderPurchaseResult()
}
