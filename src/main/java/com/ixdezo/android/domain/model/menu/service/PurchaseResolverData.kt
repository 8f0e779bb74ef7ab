/*
 * Models the outcome of resolving a purchase as one of four sealed cases, so a when expression
 * over it must handle each case.
 */
package com.ixdezo.android.domain.model.menu.service

import com.ixdezo.android.domain.exception.Failure

sealed class PurchaseResolverData {
    data class Suggestion(
        val orderId: String,
        val isPromo: Boolean
    ) : PurchaseResolverData()

    data class Error(val error: Failure) : PurchaseResolverData()

    data class Expired(
        val orderId: String,
        val isPromo: Boolean,
        val orderName: String
    ) : PurchaseResolverData()

    /**
     * Only this case carries a thank-you page, and that page may be null.
     */
    data class SuperPowerGrace(
        val orderId: String,
        val isPromo: Boolean,
        val orderName: String,
        val thankYouPage: ThankYouPage?
    ) : PurchaseResolverData()
}
