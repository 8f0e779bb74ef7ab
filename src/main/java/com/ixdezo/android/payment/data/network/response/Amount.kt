/*
 * Money value parsed from JSON; the key amount fills amountCount as a Float.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("amount") val amountCount: Float,
    @SerializedName("currency") val currency: String
)
