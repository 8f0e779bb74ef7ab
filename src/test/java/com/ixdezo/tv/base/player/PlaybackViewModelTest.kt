/*
 * Checks how PlaybackViewModel turns playback failures into UI events and how its retry gate
 * behaves. It uses a TestViewModel subclass built from real collaborators plus a reflective
 * PurchaseDataSource proxy. The proxy reads the mutable orders field on every call, so a test
 * changes the suggested orders just by reassigning orders before the next failure. fail routes an
 * error through proceedError and then idles the main looper. The resulting event is therefore
 * already in accountErrorEvents, suggestionEvents or errorLiveData when the assertion reads it.
 */
package com.ixdezo.tv.base.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import asset.AssetRepository
import auth.AuthInMemoryStorage
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.PlayerAccountBlockedError
import com.ixdezo.android.domain.exception.PlayerGeoBlockedError
import com.ixdezo.android.domain.exception.PlayerNotEnoughMoney
import com.ixdezo.android.domain.exception.PlayerPurchaseFirstError
import com.ixdezo.android.domain.exception.PlayerRestrictedContentError
import com.ixdezo.android.domain.exception.PlayerStreamLimitReachedForHouseholdError
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.ixdezo.tv.analytics.AnalyticsTracker
import com.ixdezo.tv.base.event.AccountErrorPlayActionEvent
import com.ixdezo.tv.base.event.PlayActionEvent
import com.ixdezo.tv.player.lastlocation.LastLocationHandler
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.profile.subscription.payment.balance.BalanceUseCase
import com.ixdezo.tv.ui.profile.subscription.purchase.PurchaseResolver
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugViewDataStore
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.connection.ConnectionManager
import datasource.PurchaseDataSource
import interactor.PlayerSettingsInteractor
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import playable.PlayableInfoRepository
import product.ProductRepository
import provider.LastLocationProvider
import remotecontrol.RemotePlaybackControlButtonTypeClickHolder
import seekbar.SeekBarManager
import session.PlaybackSessionStore
import tv.oneplusone.player.core.error.PlayerError

@RunWith(RobolectricTestRunner::class)
class PlaybackViewModelTest {
    /**
     * The proxy reads this field at call time, so each reassignment takes effect on the next
     * failure.
     */
    private var orders = emptyList<AvailableOrder>()
    /**
     * Logged in from the start; the last check in the error test turns this off to reach the login
     * branch.
     */
    private val auth = AuthInMemoryStorage().apply { setAuth(true) }

    // The backend's purchase answers: the suggested orders and a balance of 42.
    private val purchases = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurchaseDataSource::class.java)) { _, method, _ ->
        when (method.name) {
            "requestSuggestedOrders" -> Single.just(SuggestedOrders(orders))
            "getBalance" -> Single.just(Balance("42"))
            else -> Single.never<Any>()
        }
    } as PurchaseDataSource

    /**
     * Replaces the abstract hooks with no-ops, except fetchData, which records each call. It also
     * adds helpers for raising errors and reading the latest account event.
     */
    private inner class TestViewModel : PlaybackViewModel(
        ProductRepository(), PlaybackSessionStore(), object : PlayableInfoRepository {}, object : AssetRepository {},
        LastLocationHandler(LastLocationProvider { _, _, _ -> Single.just(true) }, SeekBarManager(), PlayerSettingsInteractor()),
        PurchaseResolver(purchases), BalanceUseCase(purchases), object : AnalyticsTracker { override fun logScreen(screenName: String) {} },
        RemotePlaybackControlButtonTypeClickHolder(), object : feature.FeatureToggleManager {}, UserTypeProvider(auth), auth,
        UserTypeResourcesProvider(), MenuInteractor(), MenuNavigationController(), ConnectionManager(RuntimeEnvironment.getApplication()),
        PlayerDebugViewDataStore(),
    ) {
        val fetches = mutableListOf<Int>()
        // Each fetch logs the retryState at that moment, so the list shows both how many fetches
        // ran and which ones were retries.
        override fun fetchData() { fetches += retryState }
        // Sends a retry straight into the normal fetch path.
        override fun startRetry() = startFetching()
        override fun onPlayerReady() {}
        override fun onPlaybackRestored() {}
        override fun onPlaybackStopped() {}
        // proceedError suspends, so runBlocking waits for it. Idling the main looper afterwards
        // delivers anything it handed to the main thread.
        fun fail(error: Throwable) = runBlocking { proceedError("asset", "Asset", error) }.also { ShadowLooper.idleMainLooper() }
        val accountEvent get() = accountErrorEvents.value
    }

    /**
     * Builds the single package p1 priced at 100 UAH. Only the status and the promo flag vary, and
     * together they decide which event a purchase-first error produces.
     */
    private fun order(status: Order.Status, promo: Boolean) = AvailableOrder(
        "p1", "Package", "", "", "", "", Price(100, "UAH"), false, promo, null, status, "month",
        VodStatistics(0, 0, 0, 0),
    )

    @Test
    fun playbackErrorBecomesThePurchaseOrAccountEvent() {
        val vm = TestViewModel()
        // An available order turns purchase-first into a suggestion that carries the asset and the
        // package id p1.
        orders = listOf(order(Order.Status.AVAILABLE, false))
        vm.fail(PlayerPurchaseFirstError(null))
        assertEquals(AccountErrorPlayActionEvent.SuggestionEvent("asset", "Asset", "p1"), vm.suggestionEvents.value)
        // An expired non-promo order gives PackageExpired, with the package name, the balance 42
        // from the proxy and the order's price.
        orders = listOf(order(Order.Status.EXPIRED, false))
        vm.fail(PlayerPurchaseFirstError(null))
        assertEquals(AccountErrorPlayActionEvent.PackageExpired("Package", "42", Price(100, "UAH")), vm.accountEvent)
        // An expired promo order gives ShowExpiredSuperPower instead.
        orders = listOf(order(Order.Status.EXPIRED, true))
        vm.fail(PlayerPurchaseFirstError(null))
        assertEquals(AccountErrorPlayActionEvent.ShowExpiredSuperPower("Package", "p1"), vm.accountEvent)
        // With no suggested orders, only the asset id is left for NoSubscriptionsAvailableEvent.
        orders = emptyList()
        vm.fail(PlayerPurchaseFirstError(null))
        assertEquals(AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent("asset"), vm.accountEvent)
        vm.fail(PlayerNotEnoughMoney(null))
        assertEquals(AccountErrorPlayActionEvent.NotEnoughMoneyEvent("asset"), vm.accountEvent)
        vm.fail(PlayerStreamLimitReachedForHouseholdError(null))
        assertEquals(PlayActionEvent.StreamLimitEvent, vm.accountEvent)
        vm.fail(PlayerRestrictedContentError(null))
        assertEquals(PlayActionEvent.AskPinCodeEvent, vm.accountEvent)
        vm.fail(PlayerAccountBlockedError(null))
        // The blocked-account event carries the asset id and the balance 42 fetched through the
        // proxy.
        assertEquals(AccountErrorPlayActionEvent.AccountBlockedEvent("asset", "42"), vm.accountEvent)
        // Geo-blocking goes through proceedFailure rather than fail, yet still lands in
        // accountErrorEvents.
        vm.proceedFailure(PlayerGeoBlockedError(null))
        assertEquals(PlayActionEvent.GeoBlockingEvent, vm.accountEvent)
        // Once logged out, a purchase-first error gives NavigateToLogin.
        auth.setAuth(false)
        vm.fail(PlayerPurchaseFirstError(null))
        assertEquals(AccountErrorPlayActionEvent.NavigateToLogin, vm.accountEvent)
    }

    @Test
    fun networkAndOtherErrorsReachTheErrorLiveData() {
        val vm = TestViewModel()
        // A network-connection error maps to PlayerError.LostConnection(false) in errorLiveData,
        // while the unrelated exception below is stored as it is.
        vm.proceedFailure(General.NetworkConnection())
        ShadowLooper.idleMainLooper()
        assertEquals(PlayerError.LostConnection(false), vm.errorLiveData.value)
        val other = IllegalStateException("boom")
        vm.fail(other)
        assertEquals(other, vm.errorLiveData.value)
    }

    @Test
    fun retryFetchesAgain() {
        val vm = TestViewModel()
        // onStart begins the first fetch. The lifecycle owner only satisfies the signature and
        // throws if its lifecycle is read.
        vm.onStart(object : LifecycleOwner { override val lifecycle: Lifecycle get() = error("unused") })
        assertEquals(true, vm.onRetryPlayback()) // ignored while fetching
        // Clearing the fetching flag by hand opens the gate, so the next retry is accepted and
        // returns false.
        vm.fetching.set(false)
        assertEquals(false, vm.onRetryPlayback())
        vm.forceRetry()
        // The ignored retry adds no fetch. The three entries therefore come from onStart, the
        // accepted retry and forceRetry, and only the forced one sees retryState 1.
        assertEquals(listOf(0, 0, 1), vm.fetches)
    }
}
