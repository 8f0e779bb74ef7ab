package com.commonWildfire.network.handle_api

import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a call; a non-2xx status or an empty body is a failure holding an HttpException.
 */
suspend fun <T> handleApi(call: suspend () -> Response<T>): Result<T> = runCatching {
    val response = call()
    response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
}

fun <T> Result<T>.getResultOrThrow(): T = getOrThrow()
