/*
 * Serializes the two QR-code model variants into OkHttp JSON request bodies. Each extension copies
 * the payment system and method from the given PaymentMethod, plus the code's own fields, into the
 * matching network request class. It then writes that object with a default Gson instance as
 * application/json.
 */
@file:JvmName("NetworkQrCodeRequestKt")

package com.ixdezo.android.payment.data.network.request

import com.google.gson.Gson
import model.PaymentMethod
import model.QrCode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun QrCode.Standard.toNetworkRequest(paymentMethod: PaymentMethod): RequestBody {
    val request = NetworkQrCodeRequest(
        paymentSystem = paymentMethod.paymentSystem,
        paymentMethod = paymentMethod.method,
        productId = this.productId,
        promotionId = this.promotionId,
        campaignId = this.campaignId,
        qrCodeUrl = this.qrCodeUrl,
        qrCodeWidth = this.qrCodeWidth,
        qrCodeHeight = this.qrCodeHeight
    )
    val json = Gson().toJson(request)
    return json.toRequestBody("application/json".toMediaType())
}

/**
 * Voting codes send voteId, amount and accountId in place of the product, promotion and campaign
 * ids.
 */
fun QrCode.Voting.toNetworkRequest(paymentMethod: PaymentMethod): RequestBody {
    val request = NetworkVotingQrCodeRequest(
        paymentSystem = paymentMethod.paymentSystem,
        paymentMethod = paymentMethod.method,
        voteId = this.voteId,
        amount = this.amount,
        accountId = this.accountId,
        qrCodeUrl = this.qrCodeUrl,
        qrCodeWidth = this.qrCodeWidth,
        qrCodeHeight = this.qrCodeHeight
    )

    val json = Gson().toJson(request)
    return json.toRequestBody("application/json".toMediaType())
}
