/*
 * OkHttp interceptor that rewrites successful response bodies into a JSON object. The object holds
 * the original body under "data" and the HTTP code under "responseCode", the fields ApiResponse
 * reads. Non-2xx responses pass through untouched, so checkError still sees their raw error body.
 */
package com.ixdezo.android.payment.data.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.Charset

class WrapInterceptor : Interceptor {

    /**
     * One Gson instance is reused for both parsing and serializing.
     */
    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request proceeds first; only its response is changed.
        var response = chain.proceed(chain.request())
        val responseCode = response.code

        // Only successful (2xx) responses are rewrapped; all others keep their original body.
        if (response.isSuccessful) {
            response = response.newBuilder()
                .body(
                    response.body?.let {
                        wrap(it, responseCode)
                    }
                )
                .build()
        }
        return response
    }

    // Wraps the original body as {"data": ..., "responseCode": ...}
    private fun wrap(responseBody: ResponseBody, responseCode: Int): ResponseBody {
        // The whole body is parsed as a generic JsonElement, so an object, an array or a primitive
        // can be nested under "data".
        val body = gson.fromJson(
            responseBody.byteString().string(Charset.defaultCharset()), JsonElement::class.java
        )

        // For example, a 200 response with body {"id":1} becomes
        // {"data":{"id":1},"responseCode":200}.
        val bodyWithResponseCode = JsonObject().apply {
            add("data", body)
            addProperty("responseCode", responseCode)
        }

        // The content type is always set to application/json, whatever the original was.
        return gson.toJson(bodyWithResponseCode).toResponseBody("application/json".toMediaType())
    }
}
