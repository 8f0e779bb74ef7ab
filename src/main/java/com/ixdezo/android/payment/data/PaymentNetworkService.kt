/*
 * Builds the Retrofit PaymentApi for payment calls, once per instance and on first access. The
 * injected OkHttp builder gets the wrap and logging interceptors and 30-second connect and read
 * timeouts, createService reuses the resulting client, and the base URL is read from the server
 * config only when paymentApi is first used.
 */
package com.ixdezo.android.payment.data

import com.ixdezo.android.payment.data.network.interceptors.WrapInterceptor

import config.ServerConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PaymentNetworkService(
    private val serverConfig: ServerConfig,
    private val okHttpClientBuilder: OkHttpClient.Builder
) {

    /**
     * Interceptors run in the order they are added, so WrapInterceptor handles each call before
     * the BASIC logger sees it.
     */
    private fun buildHttpClient(): OkHttpClient = okHttpClientBuilder
        .addInterceptor(WrapInterceptor())
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private inline fun <reified T> createService(baseUrl: String): T {
        return Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build().create(T::class.java)
    }

    /**
     * Built on first use, so the builder is configured and built only once even if several
     * services are created.
     */
    private val httpClient by lazy { buildHttpClient() }
    internal val paymentApi by lazy { buildPaymentApi() }

    private fun buildPaymentApi(): PaymentApi {
        val baseUrl = serverConfig.baseUrl()
        return createService(baseUrl)
    }
}
