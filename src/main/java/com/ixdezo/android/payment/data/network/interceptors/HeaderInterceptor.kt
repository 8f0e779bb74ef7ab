/*
 * OkHttp interceptor that adds every entry of the given map as a header on each outgoing request
 * before passing it down the chain.
 */
package com.ixdezo.android.payment.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        for (header in headers) {
            // addHeader appends, so if the request already has this header it keeps its value and
            // gains a second one.
            builder.addHeader(header.key, header.value)
        }
        return chain.proceed(builder.build())
    }
}
