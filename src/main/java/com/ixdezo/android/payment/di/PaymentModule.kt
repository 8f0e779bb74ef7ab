/*
 * Hilt bindings for the payment and voting HTTP clients, installed in the singleton component.
 * Both share one ServerConfig, and each gets its own OkHttpClient.Builder named PAYMENT that
 * already carries the JSON Accept header.
 */
package com.ixdezo.android.payment.di

import com.ixdezo.android.payment.data.PaymentNetworkService
import com.ixdezo.android.payment.data.network.interceptors.HeaderInterceptor
import com.ixdezo.android.voting.network.VotingApi
import config.ServerConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object PaymentModule {

    /**
     * The qualifier name that ties the builder provider to its two consumers.
     */
    const val PAYMENT = "payment"

    /**
     * A new builder for each client, since PaymentNetworkService adds its interceptors to the one
     * it gets. Both servers answer JSON only.
     */
    @Provides
    @Named(PAYMENT)
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(mapOf("Accept" to "application/json")))

    /**
     * One ServerConfig per app, shared by both clients.
     */
    @Provides
    @Singleton
    fun provideServerConfig(): ServerConfig = ServerConfig()

    @Provides
    @Singleton
    fun providePaymentNetworkService(
        serverConfig: ServerConfig,
        @Named(PAYMENT) builder: OkHttpClient.Builder
    ): PaymentNetworkService = PaymentNetworkService(serverConfig, builder)

    /**
     * The base URL is read from ServerConfig once, when this singleton is built; Gson decodes the
     * replies, and no call adapter is added.
     */
    @Provides
    @Singleton
    fun provideVotingApi(serverConfig: ServerConfig, @Named(PAYMENT) builder: OkHttpClient.Builder): VotingApi =
        Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverConfig.baseUrl())
            .build()
            .create(VotingApi::class.java)
}
