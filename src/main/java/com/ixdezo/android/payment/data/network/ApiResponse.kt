/*
 * Generic envelope for the {"data", "responseCode"} JSON shape, with an error field that
 * checkError fills for HTTP failures.
 */
package com.ixdezo.android.payment.data.network

import com.google.gson.annotations.SerializedName
import com.ixdezo.android.payment.data.network.response.ErrorResponse

class ApiResponse<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("responseCode") val responseCode: Int,
    val error: ErrorResponse? = null
) {

    /**
     * True only when data is non-null and the code is 200. Both a 201 with data and a 200 with
     * null data count as unsuccessful.
     */
    val isSuccessful: Boolean
        get() = data?.let {
            responseCode == 200
        } ?: false
}
