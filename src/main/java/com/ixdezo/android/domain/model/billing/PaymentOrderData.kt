/*
 * Groups an order string with its price and thank-you page as one immutable value.
 */
package com.ixdezo.android.domain.model.billing

import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

data class PaymentOrderData(
    val order: String,
    val price: Price,
    val thankYouPage: ThankYouPage
)
