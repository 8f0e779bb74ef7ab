/*
 * Billing answers, each with every field defaulted so it can be built with no arguments. The
 * balance amount stays text, in the backend's decimal form.
 */
package com.commonWildfire.dto.billing

import com.commonWildfire.dto.purchase.PriceEntity

/**
 * The account's balance; amount as the backend writes it, like "12.50".
 */
data class BalanceEntity(val amount: String = "0", val currency: String? = null)

/**
 * The page shown after an order; PaymentOrderResponseMapper turns each missing text into empty
 * text.
 */
data class ThankYouPageEntity(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val footerText: String? = null
)

/**
 * A payment order the backend created: its id, what it costs and the page to show after it.
 */
data class PaymentOrderEntity(
    val orderId: String = "",
    val price: PriceEntity? = null,
    val thankYouPage: ThankYouPageEntity? = null
)

/**
 * status is a name of the domain OrderStatus; any other, like "NOT_PAID", is unknown.
 */
data class StatusPaymentOrderEntity(val orderId: String = "", val status: String? = null)
