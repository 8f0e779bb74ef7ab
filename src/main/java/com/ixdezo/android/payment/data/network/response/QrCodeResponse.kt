package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * qrCode is read into encodedQrCode; qrBody may be null.
 */
data class QrCodeResponse(
    @c_2("qrCode") val encodedQrCode: String,
    @c_2("qrBody") val qrCodeContent: String?
)
