/*
 * Gson body for a voting QR-code request; every field is non-null and written under its
 * @SerializedName key, with amount as an Int and the QR code size as width and height.
 */
package com.ixdezo.android.payment.data.network.request

import com.google.gson.annotations.SerializedName

data class NetworkVotingQrCodeRequest(
    @SerializedName("paymentSystem")
    val paymentSystem: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("voteId")
    val voteId: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("qrCodeUrl")
    val qrCodeUrl: String,
    @SerializedName("qrCodeWidth")
    val qrCodeWidth: Int,
    @SerializedName("qrCodeHeight")
    val qrCodeHeight: Int
)
