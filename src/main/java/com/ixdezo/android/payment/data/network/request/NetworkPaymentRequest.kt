/*
 * Gson payment request body; is3ds defaults to true and redirectUrl to null, and a null
 * redirectUrl is left out of the JSON under Gson's default settings.
 */
package com.ixdezo.android.payment.data.network.request

import com.google.gson.annotations.SerializedName
import com.ixdezo.android.payment.data.network.response.Amount

data class NetworkPaymentRequest(
    @SerializedName("paymentSystem")
    val paymentSystem: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("order")
    val order: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("is3ds")
    val is3ds: Boolean = true,
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
) {
    /**
     * Extra JSON keys that toNetworkRequest adds outside the class fields.
     */
    companion object {
        const val TOKEN_GOOGLE_PAY = "token"
        const val TOKEN_PAYMENT_ACCOUNT = "paymentAccount"
    }
}
