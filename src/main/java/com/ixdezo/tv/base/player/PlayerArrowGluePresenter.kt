/*
 * Drives the previous/next channel arrows over the player. It loads the channels around the
 * current one from a ChannelZapper on io threads, keeps the result in currentState and publishes
 * it through uiState. showArrowsAndHideLater posts that state once pending loads end, then hides
 * the arrows two seconds later and reloads channels. The previous/next moves and reset cancel all
 * jobs and post HideUiState, and each Disposable field holds at most one running job.
 */
package com.ixdezo.tv.base.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import interactor.GetChannelsInteractor
import java.util.concurrent.TimeUnit
import timber.log.Timber
import tv.oneplusone.ui.tv.domain.models.player_arrow.ArrowGlueUIState
import tv.oneplusone.ui.tv.domain.models.player_arrow.ArrowGlueUiStateChannel
import utils.disposeSafely
import utils.resolveImageUrl
import zapper.ChannelZapper

class PlayerArrowGluePresenter(
    getChannelsInteractor: GetChannelsInteractor,
    channelZapperFactory: ChannelZapper.Companion.Factory,
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Builds presenters that share one channelZapperFactory, with only the interactor supplied
         * per call.
         */
        class ZapperFactory(
            private val channelZapperFactory: ChannelZapper.Companion.Factory,
        ) {
            fun create(getChannelsInteractor: GetChannelsInteractor) = PlayerArrowGluePresenter(
                getChannelsInteractor,
                channelZapperFactory
            )
        }
    }

    private var hideDisposable: Disposable? = null
    private var channelsDisposable: Disposable? = null
    private var navigationDisposable: Disposable? = null
    /**
     * First accessed inside the io callables, so the factory call runs off the calling thread.
     */
    private val zapperLazy: Lazy<ChannelZapper> = lazy { createZapper(channelZapperFactory, getChannelsInteractor) }
    // Written on the io threads, read and reset on the calling thread.
    @Volatile
    private var currentState: ArrowGlueUIState = ArrowGlueUIState.EmptyState

    /**
     * Written only with postValue, which may be called from any thread; observers get the latest
     * posted value on the main thread.
     */
    private val mutableUiState = MutableLiveData<ArrowGlueUIState>()
    val uiState: LiveData<ArrowGlueUIState> = mutableUiState

    private fun hideUi() {
        mutableUiState.postValue(ArrowGlueUIState.HideUiState)
    }

    private fun reloadChannels() {
        refreshChannels()
    }

    /**
     * Null channels stay as null entries, so positions match the input list; a channel without an
     * image URL gets an empty logo string.
     */
    private fun List<LiveChannel?>.toArrowChannels() = map {
        it?.let { asset ->
            ArrowGlueUiStateChannel(
                channelLogo = asset.imagePool?.imageUrl()?.let { url -> resolveImageUrl(url) } ?: "",
                uuid = asset.uuid
            )
        }
    }

    /**
     * A null or empty list leaves currentState unchanged. For [A, B, C], previous is A, current is
     * B and next is C; a single channel is all three.
     */
    private fun updateNavigationState(channels: List<LiveChannel?>?) {
        if (!channels.isNullOrEmpty()) {
            val allChannels = channels.toArrowChannels()
            currentState = ArrowGlueUIState.NextPreviousUiState(
                previousChannel = allChannels.first(),
                nextChannel = allChannels.last(),
                currentChannel = allChannels[allChannels.size / 2]
            )
        }
    }

    private fun loadNavigationChannels() {
        navigationDisposable?.let { disposeSafely(it) }
        navigationDisposable = null
        // The emitted list is discarded, and the result reaches callers only through currentState.
        // An error is logged and leaves currentState unchanged.
        navigationDisposable = Single.fromCallable {
            zapper.surroundingChannels()
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess { channels -> updateNavigationState(channels) }
            .subscribe({ _ ->
                // The state was set in doOnSuccess, before this subscription counts as done.
            }, { error ->
                Timber.w(error.localizedMessage)
            })
    }

    private fun createZapper(
        channelZapperFactory: ChannelZapper.Companion.Factory,
        getChannelsInteractor: GetChannelsInteractor,
    ) = channelZapperFactory.create(getChannelsInteractor)

    /**
     * The next showArrowsAndHideLater then sees EmptyState and starts a fresh channel load.
     */
    fun reset() {
        disposeAll()
        currentState = ArrowGlueUIState.EmptyState
        hideUi()
    }

    private fun disposeAll() {
        channelsDisposable?.let { disposeSafely(it) }
        hideDisposable?.let { disposeSafely(it) }
        navigationDisposable?.let { disposeSafely(it) }
        channelsDisposable = null
        navigationDisposable = null
        hideDisposable = null
    }

    private val zapper: ChannelZapper get() = zapperLazy.value

    private fun refreshChannels() {
        channelsDisposable?.let { disposeSafely(it) }
        channelsDisposable = null
        // Tracked in channelsDisposable, which the hide timer in showArrowsAndHideLater waits on.
        channelsDisposable = Single.fromCallable {
            zapper.surroundingChannels()
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess { channels ->
                updateNavigationState(channels)
            }
            .subscribe({ _ ->
                // The state was set in doOnSuccess, before this subscription counts as done.
            }, { error ->
                Timber.w(error.localizedMessage)
            })
    }

    fun showPreviousChannel() {
        disposeAll()
        hideUi()
        // The null payload marks a pending move, and the next showArrowsAndHideLater reloads the
        // surrounding channels, replacing this state once the load succeeds.
        currentState = ArrowGlueUIState.PreviousUIState(null)
    }

    fun showNextChannel() {
        disposeAll()
        hideUi()
        currentState = ArrowGlueUIState.NextUIState(null)
    }

    fun showArrowsAndHideLater() {
        // An empty state triggers a channel load, and a pending previous/next move triggers a
        // navigation load; a cached NextPreviousUiState starts neither and is shown as is.
        if (currentState == ArrowGlueUIState.EmptyState) {
            reloadChannels()
        }
        if (currentState is ArrowGlueUIState.NextUIState || currentState is ArrowGlueUIState.PreviousUIState) {
            loadNavigationChannels()
        }
        // An earlier timer is dropped, so it cannot hide the arrows early.
        hideDisposable?.let { disposeSafely(it) }
        hideDisposable = Completable.fromAction {
            // Block until the pending channel loads have finished.
            while ((channelsDisposable?.isDisposed == false || navigationDisposable?.isDisposed == false)) {
                Thread.sleep(100)
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnComplete { mutableUiState.postValue(currentState) }
            .delay(2, TimeUnit.SECONDS, Schedulers.io())
            .subscribe {
                mutableUiState.postValue(ArrowGlueUIState.HideUiState)
                // Refreshes the neighbours in the background so the next show uses current
                // channels.
                reloadChannels()
            }
    }

    /**
     * Only cancels jobs; currentState and the last posted uiState value are kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposeAll()
    }
}
