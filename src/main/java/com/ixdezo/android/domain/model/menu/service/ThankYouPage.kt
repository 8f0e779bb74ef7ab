package com.ixdezo.android.domain.model.menu.service

/**
 * The thank-you page the backend sends with an order.
 */
data class ThankYouPage(
    val title: String,
    val description: String,
    val buttonText: String,
    val footerText: String
)
