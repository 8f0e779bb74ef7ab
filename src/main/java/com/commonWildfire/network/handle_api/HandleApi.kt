/*
 * Wraps suspending Retrofit calls into Kotlin Result values, and unwraps them again.
 */
package com.commonWildfire.network.handle_api

import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a call; a non-2xx status or an empty body is a failure holding an HttpException.
 */
suspend fun <T> handleApi(call: suspend () -> Response<T>): Result<T> = runCatching { call().bodyOrThrow() }

/** The body of a 2xx answer; any other status or an empty body throws an HttpException. */
fun <T> Response<T>.bodyOrThrow(): T = body()?.takeIf { isSuccessful } ?: throw HttpException(this)

/**
 * Returns the value, or rethrows the held exception, such as the HttpException from bodyOrThrow.
 */
fun <T> Result<T>.getResultOrThrow(): T = getOrThrow()
