package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only errorCode is required; errorMessage stays null when not supplied.
 */
data class ErrorResponse(
    @c_2("errorCode") val errorCode: String,
    @c_2("errorMessage") val errorMessage: String? = null
)
