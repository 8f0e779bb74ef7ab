/*
 * Base view model for playback screens. It turns playback and purchase failures into UI events,
 * mostly on accountErrorEvents and sometimes on suggestionEvents or the error LiveData, and it
 * offers retry entry points and lifecycle hooks. Subclasses supply the data loading and the player
 * callbacks. proceedError first asks the purchase resolver what the user could buy; only when that
 * lookup throws does verifyError map the playback error itself. The fetching flag ties these parts
 * together: startFetching sets it, onRetryPlayback skips work while it is set, and requestData
 * clears it before retrying.
 */
package com.ixdezo.tv.base.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import asset.AssetRepository
import auth.AuthInMemoryStorage
import buttonclick.AnalyticsButtonClickEvent
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.Player
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.exception.PlayerAccountBlockedError
import com.ixdezo.android.domain.exception.PlayerGeoBlockedError
import com.ixdezo.android.domain.exception.PlayerNotEnoughMoney
import com.ixdezo.android.domain.exception.PlayerPurchaseFirstError
import com.ixdezo.android.domain.exception.PlayerRestrictedContentError
import com.ixdezo.android.domain.exception.PlayerStreamLimitReachedForHouseholdError
import com.ixdezo.tv.analytics.AnalyticsTracker
import com.ixdezo.tv.base.event.AccountErrorPlayActionEvent
import com.ixdezo.tv.base.event.PlayActionEvent
import com.ixdezo.tv.player.lastlocation.LastLocationHandler
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.profile.subscription.payment.balance.BalanceUseCase
import com.ixdezo.tv.ui.profile.subscription.purchase.PurchaseResolver
import com.ixdezo.tv.ui.profile.subscription.purchase.PurchaseResult
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugViewDataStore
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.connection.ConnectionManager
import com.ixdezo.tv.util.extension.isConnectionError
import component.ComponentOwner
import feature.FeatureToggleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import livedata.EventChannel
import com.ixdezo.tv.base.player.PlayerLog
import playable.PlayableInfoRepository
import product.ProductRepository
import remotecontrol.RemotePlaybackControlButtonTypeClickHolder
import retry.ErrorFilter
import retry.RetryPolicy
import session.PlaybackSessionStore
import timber.log.Timber
import tv.oneplusone.player.core.error.PlayerError
import viewmodel.PlayerBaseViewModel

/**
 * Also observes a lifecycle: onStart begins fetching and onStop stops playback, so the owner must
 * register it as an observer.
 */
abstract class PlaybackViewModel(
    productRepository: ProductRepository,
    private val playbackSessionStore: PlaybackSessionStore,
    private val playableInfoRepository: PlayableInfoRepository,
    private val assetRepository: AssetRepository,
    private val lastLocationHandler: LastLocationHandler,
    private val purchaseResolver: PurchaseResolver,
    private val balanceUseCase: BalanceUseCase,
    private val analyticsManager: AnalyticsTracker,
    private val remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    featureToggleManager: FeatureToggleManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionManager,
    playerDebugViewDataStore: PlayerDebugViewDataStore
) : 
    PlayerBaseViewModel(
        featureToggleManager,
        userTypeProvider,
        authInMemoryStorage,
        userTypeResourcesProvider,
        menuInteractor,
        menuNavigationController,
        connectionManager
    ),
    DefaultLifecycleObserver,
    ComponentOwner {
    /**
     * Observers see a new value only when it differs from the last one, so repeated equal
     * subscription actions are dropped.
     */
    val subscriptionActionLiveData =
        productRepository.subscriptionActionLiveData.distinctUntilChanged()

    /**
     * The same instance is handed out read-only through playbackStateLiveDataAccess and writable
     * to subclasses through mutablePlaybackState.
     */
    private val playbackStateLiveData = MutableLiveData<Any>()

    /**
     * Typed as Any because it carries both AccountErrorPlayActionEvent and PlayActionEvent values,
     * for example StreamLimitEvent or GeoBlockingEvent.
     */
    protected val accountErrorEvents: EventChannel<Any> = EventChannel()
    private val suggestionEventStore: EventChannel<AccountErrorPlayActionEvent> = EventChannel()
    /**
     * Refers to the same channel instance as suggestionEventStore, so posts from
     * dispatchAccountEvent reach observers of this property.
     */
    val suggestionEvents: EventChannel<AccountErrorPlayActionEvent> = suggestionEventStore

    /**
     * Created with the default settings, so it has no replay: an event emitted when no collector
     * is active is not kept for later collectors.
     */
    protected val sharedEvents = MutableSharedFlow<PlayActionEvent>()
    private val sharedEventFlow: SharedFlow<PlayActionEvent> = sharedEvents.asSharedFlow()

    private var channels: List<Any> = emptyList()

    // 0 after a regular retry, 1 after a forced one; startRetry reads it
    protected var retryState: Int = 0

    val playerDebugFlow = playerDebugViewDataStore.observeDebugViewEnabled()
    val playerDebugState = playerDebugViewDataStore.observeDebugViewData()

    /**
     * Uses ErrorFilterImpl to decide which failures qualify, and subclasses share it.
     */
    protected val retryPolicy = RetryPolicy(3, 5000L, ErrorFilterImpl())

    // Only connection errors are retried
    private class ErrorFilterImpl: ErrorFilter {
        override fun isRetryable(throwable: Throwable) = throwable.isConnectionError()
    }

    /**
     * A null failure does nothing. Otherwise it publishes the failure, marks that an error
     * occurred and clears the loading state, so the screen leaves its spinner and shows the error.
     */
    private fun handleFailure(failure: Failure?) {
        if (failure != null) {
            errorLiveData.value = failure
            errorOccurred.set(true)
            setLoading(false)
        }
    }

    /**
     * Suggestions go to the separate suggestion channel, while expiry events share
     * accountErrorEvents. checkSuggestionResult only produces these three kinds, so from
     * proceedError the else branch is never reached.
     */
    private fun dispatchAccountEvent(event: AccountErrorPlayActionEvent) {
        when (event) {
            is AccountErrorPlayActionEvent.SuggestionEvent -> suggestionEventStore.postValue(event)
            is AccountErrorPlayActionEvent.PackageExpired,
            is AccountErrorPlayActionEvent.ShowExpiredSuperPower -> accountErrorEvents.postValue(event)
            else -> Unit
        }
    }


    @Suppress("CyclomaticComplexMethod")
    private suspend fun verifyError(error: Throwable, nestedError: Throwable, assetId: String) {
        when (error) {
            is PlayerNotEnoughMoney -> {
                accountErrorEvents.postValue(
                    AccountErrorPlayActionEvent.NotEnoughMoneyEvent(
                        assetId
                    )
                )
            }

            is PlayerStreamLimitReachedForHouseholdError -> {
                accountErrorEvents.postValue(PlayActionEvent.StreamLimitEvent)
            }

            is PlayerRestrictedContentError -> {
                accountErrorEvents.postValue(PlayActionEvent.AskPinCodeEvent)
            }

            is Player.NoAudioTracksError -> {
                accountErrorEvents.postValue(PlayActionEvent.ShowErrorStub)
            }

            is PlayerAccountBlockedError -> {
                // A balance source that completes empty is turned into a string by orEmpty instead
                // of failing, so the blocked-account event is still posted.
                val balance = balanceUseCase.getBalance().awaitSingleOrNull()?.value.orEmpty()
                accountErrorEvents.postValue(AccountErrorPlayActionEvent.AccountBlockedEvent(assetId, balance))
            }

            is PlayerPurchaseFirstError -> {
                // Guests are sent to login whatever the nested error was, because buying requires
                // an account.
                if (userTypeProvider.isGuest()) {
                    accountErrorEvents.postValue(AccountErrorPlayActionEvent.NavigateToLogin)
                } else {
                    if (nestedError is PurchaseError.ProductNotFound) {
                        accountErrorEvents.postValue(
                            AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent(
                                assetId
                            )
                        )
                    } else {
                        errorOccurred.set(true)
                        super.onError(error)
                    }
                }
            }

            is SocketTimeoutException -> {
                errorOccurred.set(true)
                // The current connectivity goes into the lost-connection error, so the UI can tell
                // a slow server from a missing network.
                val connectionStatus = connectionStatus().isConnected()
                notifyConnectionLost(connectionStatus)
            }

            else -> {
                // Connection errors other than a socket timeout get the same lost-connection
                // handling; everything else goes to the generic base error path.
                if (error.isConnectionError()) {
                    errorOccurred.set(true)
                    notifyConnectionLost(connectionStatus().isConnected())
                } else {
                    errorOccurred.set(true)
                    super.onError(error)
                }
            }
        }
    }

    /**
     * Throws when the resolver throws or when awaitSingle finds no balance for an expired package.
     * proceedError catches that throw and moves on to verifyError.
     */
    private suspend fun checkSuggestionResult(
        assetId: String,
        assetName: String,
        nestedError: Throwable
    ): AccountErrorPlayActionEvent {
        return when (val result = purchaseResolver.resolve(assetId, nestedError)) {
            is PurchaseResult.Expired.ExpiredSuperPower -> {
                AccountErrorPlayActionEvent.ShowExpiredSuperPower(
                    result.title,
                    result.productId
                )
            }
            is PurchaseResult.Expired.PackageExpired -> {
                val balance = balanceUseCase.getBalance().awaitSingle()
                AccountErrorPlayActionEvent.PackageExpired(
                    result.productName,
                    balance.value,
                    result.price
                )
            }
            is PurchaseResult.Suggestion -> {
                AccountErrorPlayActionEvent.SuggestionEvent(
                    assetId,
                    assetName,
                    result.product.productId
                )
            }
        }
    }

    /**
     * Returns true when the request is ignored because a fetch is running, and false when a
     * regular retry was started.
     */
    fun onRetryPlayback(): Boolean {
        if (fetching.get()) {
            PlayerBaseViewModel.log("onRetryPlayback() ignored. data is fetching now")
            return true
        }
        retryState = 0
        startRetry()
        return false
    }

    /**
     * Subclasses override this to opt in; the default is false.
     */
    open fun shouldRetryOnError() = false

    /**
     * Runs on the IO dispatcher, which is why events go out through postValue. Loading is cleared
     * after both the success path and the failure path.
     */
    protected suspend fun proceedError(assetId: String, assetName: String, nestedError: Throwable) {
        Timber.tag("PlaceOfRelation").d("proceedError")

        // The thrown value from the lookup becomes nestedError and the caller's error becomes
        // error, so verifyError checks the original playback error first.
        withContext(Dispatchers.IO) {
            runCatching {
                dispatchAccountEvent(checkSuggestionResult(assetId, assetName, nestedError))
            }.onFailure {
                verifyError(
                    error = nestedError,
                    nestedError = it,
                    assetId = assetId
                )
            }
            setLoading(false)
        }
    }

    /**
     * Builds a PlayerPurchaseFirstError so that, if the purchase lookup fails, verifyError takes
     * the purchase-first branch: login for guests, otherwise no subscriptions or a generic error.
     */
    protected fun proceedNotPurchasedError(assetId: String, assetName: String) {
        viewModelScope.launch {
            proceedError(
                assetId,
                assetName,
                PlayerPurchaseFirstError(null)
            )
        }
    }

    abstract fun onPlayerReady()

    abstract fun onPlaybackRestored()

    abstract fun onPlaybackStopped()

    abstract fun startRetry()

    open fun onLoadingStateChanged(loading: Boolean) {}

    /**
     * A network failure becomes a lost-connection error reporting no connection, a geo block
     * becomes a dedicated event, and any other failure goes through handleFailure.
     */
    open fun proceedFailure(failure: Failure) {
        PlayerLog.log("viewModel proceeds failure -> $failure")

        if (failure is General.NetworkConnection) {
            notifyConnectionLost(false)
        } else if (failure is PlayerGeoBlockedError) {
            accountErrorEvents.value = PlayActionEvent.GeoBlockingEvent
        } else {
            handleFailure(failure)
        }
    }

    /**
     * Sets retryState to 1 before startRetry so the subclass can tell a forced retry from a
     * regular one. Unlike onRetryPlayback, it does not check the fetching flag.
     */
    open fun forceRetry() {
        retryState = 1
        startRetry()
    }

    /**
     * The fetching flag is cleared first; otherwise onRetryPlayback would see a fetch in progress
     * and ignore the retry. RetryPlaybackEvent is posted before the retry starts.
     */
    open fun requestData() {
        PlayerBaseViewModel.log("Request data invoked")
        fetching.set(false)
        accountErrorEvents.postValue(PlayActionEvent.RetryPlaybackEvent())
        onRetryPlayback()
    }

    override fun onStart(owner: LifecycleOwner) {
        startFetching()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopPlayback()
    }

    /**
     * The flag is set before fetchData, so retry requests that arrive during the fetch are
     * ignored.
     */
    open fun startFetching() {
        fetching.set(true)
        fetchData()
    }

    open fun stopPlayback() {
        onPlaybackStopped()
    }

    /**
     * Reads the id from the shared session store, not from a field of this view model.
     */
    fun getPlaybackSessionId(): String {
        return playbackSessionStore.currentSessionId()
    }

    fun releaseSession(playbackSessionId: String?) {
        playbackSessionStore.release(playbackSessionId)
    }

    /**
     * True when the base auth reports no change of auth state.
     */
    val isAuthStateNotChanged: Boolean
        get() = !userAuth().isAuthStateWasChanged()

    val isAuthenticated: Boolean
        get() = userAuth().isAuth()

    fun resetAccountEvents() {
        accountErrorEvents.reset(false)
    }

    /**
     * Without authentication the block is skipped and a login event is posted. The return value
     * reads the auth state again after the block, so it reflects any change the block made.
     */
    fun runIfAuthenticated(block: () -> Unit): Boolean {
        if (isAuthenticated) {
            block.invoke()
        } else {
            accountErrorEvents.postValue(AccountErrorPlayActionEvent.NavigateToLogin)
        }
        return isAuthenticated
    }
    /**
     * Each read of this property creates a new distinct-until-changed LiveData, so an observer
     * should keep the instance it subscribed to.
     */
    val accountErrorEventsLiveData: LiveData<Any>
        get() = accountErrorEvents.distinctUntilChanged()

    /**
     * These accessors give subclasses the privately injected collaborators without exposing them
     * publicly.
     */
    protected val assetRepositoryAccess: AssetRepository
        get() = assetRepository

    protected val lastLocationHandlerAccess: LastLocationHandler
        get() = lastLocationHandler

    protected val playableInfoRepositoryAccess: PlayableInfoRepository
        get() = playableInfoRepository

    val playbackStateLiveDataAccess: LiveData<Any>
        get() = playbackStateLiveData

    protected val mutablePlaybackState: MutableLiveData<Any>
        get() = playbackStateLiveData

    protected val playbackSessionStoreAccess: PlaybackSessionStore
        get() = playbackSessionStore

    val sharedEventFlowAccess: SharedFlow<PlayActionEvent>
        get() = sharedEventFlow

    fun clearLastLocation() {
        lastLocationHandler.clear()
    }

    /**
     * Uses postValue, so verifyError can call it from the IO dispatcher.
     */
    private fun notifyConnectionLost(isConnected: Boolean) {
        errorLiveData.postValue(PlayerError.LostConnection(isConnected))
    }

    /**
     * Hands the click to the holder rather than sending it to analytics directly.
     */
    fun trackButtonClick(analyticsButtonClickEvent: AnalyticsButtonClickEvent) {
        remotePlaybackControlButtonTypeClickHolder.holdClickEvent(analyticsButtonClickEvent)
    }

    companion object

}
