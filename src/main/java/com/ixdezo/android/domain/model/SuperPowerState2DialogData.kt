/*
 * Holds the five thank-you page values (title, description, button text, footer text, order id),
 * passing each to the ThankYouPageData constructor and overriding its matching property.
 */
package com.ixdezo.android.domain.model

import com.ixdezo.android.domain.model.billing.ThankYouPageData

class SuperPowerState2DialogData(
    override val title: String,
    override val description: String,
    override val buttonText: String,
    override val footerText: String,
    override val orderId: String
) : ThankYouPageData(title, description, buttonText, footerText, orderId)
