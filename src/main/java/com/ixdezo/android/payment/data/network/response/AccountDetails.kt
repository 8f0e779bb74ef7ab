package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * cardMask is filled from the card key, so property and key names differ.
 */
data class AccountDetails(
    @c_2("cardType") val cardType: String,
    @c_2("cardExpiration") val cardExpiration: String,
    @c_2("card") val cardMask: String
)
