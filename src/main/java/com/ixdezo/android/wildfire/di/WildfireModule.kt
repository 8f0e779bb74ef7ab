/*
 * Hilt wiring for the Wildfire backend client. Every data source interface except auth resolves to
 * WildfireNetworkService. Auth gets a wrapper that delegates to the same service but copies
 * sign-in and sign-out into AuthInMemoryStorage and UserProvider. Each OkHttp builder carries a
 * headers interceptor, and the Retrofit WildfireApi built from it decodes with the shared Jackson
 * mapper and returns RxJava 2 types. An expired session, reported through AuthListener, clears the
 * header session and signs the app out through the same path a logout uses.
 */
package com.ixdezo.android.wildfire.di

import auth.AuthInMemoryStorage
import auth.AuthListener
import com.commonWildfire.header.WFHeadersInterceptor
import com.commonWildfire.header.WFHeadersProvider
import com.commonWildfire.server_info.ServerInfoManager
import com.commonWildfire.util.serialization.PackUtils
import com.ixdezo.android.wildfire.WildfireNetworkService
import com.ixdezo.android.wildfire.WildfireNetworkService.Companion.WILDFIRE_OK_HTTP
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.wildfire.network.api.WildfireApi
import com.ixdezo.tv.navigation.auth.UserProvider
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

    /**
     * Each binding hands callers the WildfireNetworkService itself under one data source
     * interface; AuthDataSource is left out here because it is provided wrapped below.
     */
    @Binds abstract fun profile(service: WildfireNetworkService): ProfileDataSource
    @Binds abstract fun content(service: WildfireNetworkService): ContentDataSource
    @Binds abstract fun asset(service: WildfireNetworkService): AssetDataSource
    @Binds abstract fun playback(service: WildfireNetworkService): PlaybackDataSource
    @Binds abstract fun purchase(service: WildfireNetworkService): PurchaseDataSource
    @Binds abstract fun filter(service: WildfireNetworkService): FilterDataSource
    @Binds abstract fun live(service: WildfireNetworkService): LiveDataSource
    @Binds abstract fun promo(service: WildfireNetworkService): PromoDataSource

    companion object {

        /**
         * Unscoped, so each injection point gets a fresh builder with a WFHeadersInterceptor over
         * the shared WFHeadersProvider.
         */
        @Provides
        @Named(WILDFIRE_OK_HTTP)
        fun provideOkHttpClientBuilder(headers: WFHeadersProvider): OkHttpClient.Builder =
            OkHttpClient.Builder().addInterceptor(WFHeadersInterceptor(headers))

        /**
         * Built once: serverInfoManager.baseUrl is read at that moment, so a later change to it
         * does not reach this instance. The RxJava 2 adapter lets endpoints return Singles, which
         * callers await or map.
         */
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
         * The Wildfire client's sign-in, joined to the app's signed-in state: a successful sign-in
         * (password, one-time code, token) marks the app signed in and keeps the user; a successful
         * logout forgets both.
         */
        @Provides
        fun provideAuthDataSource(
            service: WildfireNetworkService,
            authStorage: AuthInMemoryStorage,
            userProvider: UserProvider,
        ): AuthDataSource = object : AuthDataSource by service {
            // The auth flag is set first, then the user. This runs only inside doOnSuccess, so a
            // failed sign-in leaves both unchanged.
            private fun signedIn(user: User) {
                authStorage.setAuth(true)
                userProvider.setUser(user)
            }

            // doOnSuccess runs before the result reaches the subscriber, so by then the app
            // already counts as signed in.
            override fun requestLoginWithOtp(phoneNumber: String, otp: String) =
                service.requestLoginWithOtp(phoneNumber, otp).doOnSuccess(::signedIn)

            override fun requestLoginWithToken(phoneNumber: String, token: String) =
                service.requestLoginWithToken(phoneNumber, token).doOnSuccess(::signedIn)

            override fun requestLogin(login: String, password: String) =
                service.requestLogin(login, password).doOnSuccess(::signedIn)

            // A logout that answers false, or fails, keeps the signed-in state.
            override fun requestLogout() = service.requestLogout().doOnSuccess { loggedOut ->
                if (loggedOut) signedOut(authStorage, userProvider)
            }
        }

        /**
         * An expired session is forgotten, so the next requests go out without it, and the app is
         * signed out.
         */
        @Provides
        fun provideAuthListener(headers: WFHeadersProvider, authStorage: AuthInMemoryStorage, userProvider: UserProvider) =
            AuthListener {
                headers.sessionId = ""
                signedOut(authStorage, userProvider)
            }

        /**
         * Shared by logout and session expiry: the auth flag is turned off, then the user is
         * cleared to null.
         */
        private fun signedOut(authStorage: AuthInMemoryStorage, userProvider: UserProvider) {
            authStorage.setAuth(false)
            userProvider.setUser(null)
        }
    }
}

/**
 * The data sources, for callers outside Hilt's injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WildfireEntryPoint {
    /**
     * Each accessor resolves through the same bindings as injection; authDataSource gives a new
     * wrapper on every call, because its provider is unscoped.
     */
    fun authDataSource(): AuthDataSource
    fun profileDataSource(): ProfileDataSource
    fun playbackDataSource(): PlaybackDataSource
    fun purchaseDataSource(): PurchaseDataSource
    fun liveDataSource(): LiveDataSource
    fun promoDataSource(): PromoDataSource
    fun contentDataSource(): ContentDataSource
    fun assetDataSource(): AssetDataSource
    fun filterDataSource(): FilterDataSource
}
