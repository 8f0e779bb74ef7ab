/*
 * Gson body for a standard QR-code payment request; each property is written under its
 * @SerializedName key, and a null promotionId or campaignId is left out under Gson's default
 * settings.
 */
package com.ixdezo.android.payment.data.network.request

import com.google.gson.annotations.SerializedName

data class NetworkQrCodeRequest(
    @SerializedName("paymentSystem")
    val paymentSystem: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("promotionId")
    val promotionId: String?,
    @SerializedName("campaignId")
    val campaignId: String?,
    @SerializedName("qrCodeUrl")
    val qrCodeUrl: String,
    @SerializedName("qrCodeWidth")
    val qrCodeWidth: Int,
    @SerializedName("qrCodeHeight")
    val qrCodeHeight: Int
)
