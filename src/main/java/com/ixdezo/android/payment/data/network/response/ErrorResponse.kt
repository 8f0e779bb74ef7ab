/*
 * Error body from the payment API: a required code and an optional message.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
