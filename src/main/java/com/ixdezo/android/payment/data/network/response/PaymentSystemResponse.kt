package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * paymentMethods is non-null but may still be an empty list.
 */
data class PaymentSystemResponse(
    // Payment system name
    @SerializedName("name") val name: String,
    // Available payment methods for this payment system
    @SerializedName("paymentMethods") val paymentMethods: List<String>
)
