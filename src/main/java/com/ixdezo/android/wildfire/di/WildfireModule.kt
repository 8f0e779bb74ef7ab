package com.ixdezo.android.wildfire.di

import auth.AuthListener
import com.commonWildfire.header.WFHeadersInterceptor
import com.commonWildfire.header.WFHeadersProvider
import com.commonWildfire.server_info.ServerInfoManager
import com.commonWildfire.util.serialization.PackUtils
import com.ixdezo.android.wildfire.WildfireNetworkService
import com.ixdezo.android.wildfire.WildfireNetworkService.Companion.WILDFIRE_OK_HTTP
import com.ixdezo.android.wildfire.network.api.WildfireApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datasource.AssetDataSource
import datasource.AuthDataSource
import datasource.ContentDataSource
import datasource.FilterDataSource
import datasource.LiveDataSource
import datasource.PlaybackDataSource
import datasource.ProfileDataSource
import datasource.PromoDataSource
import datasource.PurchaseDataSource
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
abstract class WildfireModule {

    @Binds abstract fun auth(service: WildfireNetworkService): AuthDataSource
    @Binds abstract fun profile(service: WildfireNetworkService): ProfileDataSource
    @Binds abstract fun content(service: WildfireNetworkService): ContentDataSource
    @Binds abstract fun asset(service: WildfireNetworkService): AssetDataSource
    @Binds abstract fun playback(service: WildfireNetworkService): PlaybackDataSource
    @Binds abstract fun purchase(service: WildfireNetworkService): PurchaseDataSource
    @Binds abstract fun filter(service: WildfireNetworkService): FilterDataSource
    @Binds abstract fun live(service: WildfireNetworkService): LiveDataSource
    @Binds abstract fun promo(service: WildfireNetworkService): PromoDataSource

    companion object {

        @Provides
        @Named(WILDFIRE_OK_HTTP)
        fun provideOkHttpClientBuilder(headers: WFHeadersProvider): OkHttpClient.Builder =
            OkHttpClient.Builder().addInterceptor(WFHeadersInterceptor(headers))

        @Provides
        @Singleton
        fun provideWildfireApi(
            serverInfoManager: ServerInfoManager,
            @Named(WILDFIRE_OK_HTTP) builder: OkHttpClient.Builder
        ): WildfireApi = Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(serverInfoManager.baseUrl)
            .build()
            .create(WildfireApi::class.java)

        /**
         * An expired session is forgotten, so the next requests go out without it.
         */
        @Provides
        fun provideAuthListener(headers: WFHeadersProvider) = AuthListener { headers.sessionId = "" }
    }
}

/**
 * The data sources, for callers outside Hilt's injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WildfireEntryPoint {
    fun authDataSource(): AuthDataSource
    fun profileDataSource(): ProfileDataSource
    fun playbackDataSource(): PlaybackDataSource
    fun purchaseDataSource(): PurchaseDataSource
    fun liveDataSource(): LiveDataSource
    fun promoDataSource(): PromoDataSource
}
