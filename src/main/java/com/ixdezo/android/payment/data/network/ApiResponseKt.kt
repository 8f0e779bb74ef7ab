/*
 * Rx extensions that turn a Single of ApiResponse into a domain ApiResult. checkError converts
 * HTTP failures into an ApiResponse with no data and the parsed error. mapDomain then maps success
 * through a Mapper or builds an error result. Calling checkError before mapDomain lets HTTP
 * failures arrive as ApiResultError rather than as an Rx error.
 */
@file:JvmName("ApiResponseKt")

package com.ixdezo.android.payment.data.network

import com.google.gson.Gson
import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.ErrorResponse
import io.reactivex.Single
import result.ApiResult
import retrofit2.HttpException
import java.nio.charset.Charset

// Turns HTTP failures into an ApiResponse that carries the parsed error body
inline fun <reified T: ApiResponse<U>, U> Single<T>.checkError(): Single<out T> {
    return onErrorResumeNext { t: Throwable ->
        if (t is HttpException) {
            // The error body is read as text in the platform default charset; json is null when
            // there is no response or no error body.
            val json = t.response()?.errorBody()?.byteString()?.string(Charset.defaultCharset())
            val error = if (json != null) {
                Gson().fromJson(json, ErrorResponse::class.java)
            } else {
                // A fixed ErrorResponse is used when no error body can be read.
                ErrorResponse("http.error")
            }
            Single.just(
                ApiResponse<U>(
                    responseCode = t.code(),
                    error = error
                ) as T
            )
        } else {
            // Non-HTTP failures, such as IO errors, stay errors downstream.
            Single.error(t)
        }
    }
}

fun <T: ApiResponse<U>, U, V> Single<T>.mapDomain(mapper: Mapper<in U, out V>): Single<ApiResult> {
    val toResult: (T) -> ApiResult = { response ->
        if (response.isSuccessful) {
            // isSuccessful has already checked that data is non-null.
            ApiResult.ApiResultSuccess(mapper.mapSingle(response.data!!))
        } else {
            // A missing error gives an empty error code and a null message. For example, a 200
            // with null data yields ApiResultError(200, "", null).
            ApiResult.ApiResultError(response.responseCode, response.error?.errorCode ?: "", response.error?.errorMessage)
        }
    }
    return this.map(toResult)
}
