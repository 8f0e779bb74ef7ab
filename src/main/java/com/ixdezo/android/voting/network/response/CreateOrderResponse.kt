package com.ixdezo.android.voting.network.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to createOrder: the id that declineOrder and verifyPayment take as order_id.
 */
data class CreateOrderResponse(
    @SerializedName("order_id") val orderId: String
)
