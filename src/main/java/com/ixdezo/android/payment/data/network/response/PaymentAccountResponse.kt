package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null; details arrives as one nested AccountDetails object.
 */
data class PaymentAccountResponse(
    @c_2("uuid") val uuid: String,
    @c_2("paymentMethod") val paymentMethod: String,
    @c_2("paymentSystem") val paymentSystem: String,
    @c_2("details") val accountDetails: AccountDetails
)
