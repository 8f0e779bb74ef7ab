/*
 * Turns payment models into OkHttp JSON bodies and raw JsonElement API data into typed objects
 * with Gson. toNetworkRequest serializes a NetworkPaymentRequest to a JSON tree, adds a credential
 * key for Google Pay or payment-account methods, then writes the tree as an application/json body.
 * The Single parse extension maps each response's data through the JsonElement parse.
 */
@file:JvmName("NetworkPaymentRequestKt")

package com.ixdezo.android.payment.data.network.request

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ixdezo.android.payment.data.network.ApiResponse
import com.ixdezo.android.payment.data.network.response.Amount
import io.reactivex.Single
import model.PaymentMethod
import model.PaymentRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Only T's erased class reaches Gson, so the type arguments of a generic T are lost.
 */
inline fun <reified T> JsonElement.parse(): T {
    return Gson().fromJson(this, T::class.java)
}

fun PaymentRequest.toNetworkRequest(paymentMethod: PaymentMethod): RequestBody {
    val request = NetworkPaymentRequest(
        paymentSystem = paymentMethod.paymentSystem,
        paymentMethod = paymentMethod.method,
        order = this.order,
        amount = Amount(this.amount, this.currency),
        is3ds = this.is3ds,
        redirectUrl = this.redirectUrl
    )
    // Kept as a tree so keys outside the class can be added; a Google Pay method with a null token
    // throws IllegalArgumentException below.
    val json = Gson().toJsonTree(request).asJsonObject
    // Some payment methods carry an extra credential in the request body
    when (paymentMethod) {
        is PaymentMethod.Card -> Unit
        is PaymentMethod.GooglePay -> json.addProperty(
            NetworkPaymentRequest.TOKEN_GOOGLE_PAY,
            requireNotNull(paymentMethod.token)
        )
        is PaymentMethod.PaymentAccount -> json.addProperty(
            NetworkPaymentRequest.TOKEN_PAYMENT_ACCOUNT,
            paymentMethod.account.uuid
        )
        is PaymentMethod.UnsupportedMethod -> Unit
    }
    return json.toString().toRequestBody("application/json".toMediaType())
}

/**
 * Null data stays null instead of reaching Gson, and responseCode is copied unchanged.
 */
inline fun <reified T> Single<ApiResponse<JsonElement>>.parse(): Single<ApiResponse<T>> {
    return this.map { response ->
        ApiResponse(
            data = response.data?.parse<T>(),
            responseCode = response.responseCode
        )
    }
}
