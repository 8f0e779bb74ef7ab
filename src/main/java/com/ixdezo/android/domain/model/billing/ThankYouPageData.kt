package com.ixdezo.android.domain.model.billing

/**
 * What the thank-you page shows after an order.
 */
open class ThankYouPageData(
    open val title: String,
    open val description: String,
    open val buttonText: String,
    open val footerText: String,
    open val orderId: String
)
