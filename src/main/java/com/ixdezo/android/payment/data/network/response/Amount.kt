package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * amountCount is a Float, so fractional sums carry binary rounding error.
 */
data class Amount(
    @c_2("amount") val amountCount: Float,
    @c_2("currency") val currency: String
)
