package com.ixdezo.android.domain.model.content.preview

/**
 * The text and colour a preview shows for its payment label.
 */
data class PaymentLabelUiResponseData(val text: String, val color: String)
