/*
 * QR payload: the encoded QR string plus its optional plain-text content.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("qrCode") val encodedQrCode: String,
    @SerializedName("qrBody") val qrCodeContent: String?
)
