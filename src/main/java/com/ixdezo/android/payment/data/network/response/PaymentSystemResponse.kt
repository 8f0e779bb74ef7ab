package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * paymentMethods is non-null but may still be an empty list.
 */
data class PaymentSystemResponse(
    // Payment system name
    @c_2("name") val name: String,
    // Available payment methods for this payment system
    @c_2("paymentMethods") val paymentMethods: List<String>
)
