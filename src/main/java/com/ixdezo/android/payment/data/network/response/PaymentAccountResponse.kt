/*
 * Describes one saved payment account; its JSON details object is parsed into AccountDetails,
 * exposed as accountDetails.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentAccountResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("paymentSystem") val paymentSystem: String,
    @SerializedName("details") val accountDetails: AccountDetails
)
