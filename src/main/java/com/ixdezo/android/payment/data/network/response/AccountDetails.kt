/*
 * Holds a payment account's card details; the JSON key card fills cardMask.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class AccountDetails(
    @SerializedName("cardType") val cardType: String,
    @SerializedName("cardExpiration") val cardExpiration: String,
    @SerializedName("card") val cardMask: String
)
