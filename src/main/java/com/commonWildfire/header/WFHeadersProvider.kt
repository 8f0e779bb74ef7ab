/*
 * Keeps the values that Wildfire requests send, and provides an OkHttp interceptor that applies
 * them. Before each request the interceptor reads the singleton provider's session id, and it
 * stores any id the response returns. The provider is therefore the state shared between calls.
 * Until a response supplies an id, requests go without the header.
 */
package com.commonWildfire.header

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The values the Wildfire requests carry. The session id is the one the backend last gave.
 */
@Singleton
class WFHeadersProvider @Inject constructor() {

    /**
     * Volatile, so an id stored after one response is seen by requests on other threads. Whichever
     * response carrying the header is processed last wins.
     */
    @Volatile
    var sessionId: String = ""

    fun provideSessionId(): String = sessionId

    /**
     * Like "uk_UA".
     */
    fun provideLocale(): String = Locale.getDefault().let { "${it.language}_${it.country}" }

    /**
     * Always "TV".
     */
    fun provideDeviceFormFactor(): String = "TV"
}

/**
 * Sends the session id, keeps the one the backend answers with, and takes off the pseudo-headers
 * WildfireApi sets for the client (cache hints and the user-state flag), which the backend doesn't
 * read; support-features goes to the backend as it is.
 */
class WFHeadersInterceptor(private val headers: WFHeadersProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            PSEUDO_HEADERS.forEach(::removeHeader)
            // A blank id, such as the initial "", adds no header at all. header() replaces any
            // session id the caller had already set.
            headers.provideSessionId().takeIf { it.isNotBlank() }?.let { header(SESSION_ID, it) }
        }.build()
        // Read after proceed; a response without the header leaves the stored id as it was.
        return chain.proceed(request).also { response ->
            response.header(SESSION_ID)?.let { headers.sessionId = it }
        }
    }

    companion object {
        const val SESSION_ID = "x-ixdezo-session-id"
        val PSEUDO_HEADERS = listOf("invalidate_cache", "cache_request_ttl", "x_user_state_header_required")
    }
}
