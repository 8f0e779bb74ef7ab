package com.ixdezo.android.payment.data.network

import com.google.gson.annotations.SerializedName as c_2
import com.ixdezo.android.payment.data.network.response.ErrorResponse

class ApiResponse<T>(
    @c_2("data") val data: T? = null,
    @c_2("responseCode") val responseCode: Int,
    val error: ErrorResponse? = null
) {

    val isSuccessful: Boolean
        get() = data?.let {
            responseCode == 200
        } ?: false
}
