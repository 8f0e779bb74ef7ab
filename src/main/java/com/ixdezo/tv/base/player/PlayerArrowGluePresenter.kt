package com.ixdezo.tv.base.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import dg.v_2
import gg.b
import interactor.GetChannelsInteractor
import java.util.concurrent.TimeUnit
import tv.oneplusone.ui.tv.domain.models.player_arrow.ArrowGlueUIState
import tv.oneplusone.ui.tv.domain.models.player_arrow.ArrowGlueUiStateChannel
import utils.disposeSafely
import utils.resolveImageUrl
import zapper.ChannelZapper

/**
 * Lifecycle observer: destroying the owner disposes every pending subscription. Screens observe
 * uiState, which only ever receives currentState or HideUiState.
 */
class PlayerArrowGluePresenter(
    getChannelsInteractor: GetChannelsInteractor,
    channelZapperFactory: ChannelZapper.Companion.Factory,
) : DefaultLifecycleObserver {

    companion object {
        class ZapperFactory(
            private val channelZapperFactory: ChannelZapper.Companion.Factory,
        ) {
            fun create(getChannelsInteractor: GetChannelsInteractor) = PlayerArrowGluePresenter(
                getChannelsInteractor,
                channelZapperFactory
            )
        }
    }

    private var hideDisposable: b? = null
    private var channelsDisposable: b? = null
    private var navigationDisposable: b? = null
    /**
     * The zapper is built on first use of `zapper` and then reused for the presenter's whole life.
     */
    private val zapperLazy: Lazy<ChannelZapper> = lazy { createZapper(channelZapperFactory, getChannelsInteractor) }
    private var currentState: ArrowGlueUIState = ArrowGlueUIState.EmptyState

    private val mutableUiState = MutableLiveData<ArrowGlueUIState>()
    val uiState: LiveData<ArrowGlueUIState> = mutableUiState

    private fun hideUi() {
        mutableUiState.n(ArrowGlueUIState.HideUiState)
    }

    private fun reloadChannels() {
        refreshChannels()
    }

    /**
     * Null entries stay null, so positions match the source list; a channel without a logo gets
     * "".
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
     * B and next is C.
     */
    private fun updateNavigationState(channels: List<LiveChannel?>?) {
        if (!channels.isNullOrEmpty()) {
            val allChannels = channels.toArrowChannels()
            currentState = ArrowGlueUIState.NextPreviousUiState(
                previousChannel = allChannels.first(),
                nextChannel = allChannels.last(),
                currentChannel = allChannels[1]
            )
        }
    }

    private fun loadNavigationChannels() {
        // The previous load is disposed before replacing it, so only one navigation load is
        // pending at a time.
        navigationDisposable?.let { disposeSafely(it) }
        navigationDisposable = null
        navigationDisposable = v_2.C {
            zapper.surroundingChannels()
        }.U(pg.a.c())
            .H(pg.a.c())
            .S({ channels -> updateNavigationState(channels) }, { error ->
                ei.a.a.q(error.localizedMessage)
            })
    }

    private fun createZapper(
        channelZapperFactory: ChannelZapper.Companion.Factory,
        getChannelsInteractor: GetChannelsInteractor,
    ) = channelZapperFactory.create(getChannelsInteractor)

    /**
     * Returning to EmptyState makes the next showArrowsAndHideLater reload channels before showing
     * arrows.
     */
    fun reset() {
        disposeAll()
        currentState = ArrowGlueUIState.EmptyState
        hideUi()
    }

    /**
     * Fields are nulled after disposing so the wait loop in showArrowsAndHideLater does not see
     * stale subscriptions.
     */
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
        channelsDisposable = v_2.C {
            zapper.surroundingChannels()
        }.U(pg.a.c())
            .H(pg.a.c())
            .S({ channels ->
                updateNavigationState(channels)
            }, { error ->
                ei.a.a.q(error.localizedMessage)
            })
    }

    /**
     * The marker state makes the next showArrowsAndHideLater load fresh neighbours before showing
     * arrows.
     */
    fun showPreviousChannel() {
        disposeAll()
        hideUi()
        currentState = ArrowGlueUIState.PreviousUIState(null)
    }

    fun showNextChannel() {
        disposeAll()
        hideUi()
        currentState = ArrowGlueUIState.NextUIState(null)
    }

    /**
     * Run the loads first so the state published below already holds the loaded neighbours.
     */
    fun showArrowsAndHideLater() {
        if (currentState == ArrowGlueUIState.EmptyState) {
            reloadChannels()
        }
        if (currentState is ArrowGlueUIState.NextUIState || currentState is ArrowGlueUIState.PreviousUIState) {
            loadNavigationChannels()
        }
        // Block until the pending channel loads have finished.
        while ((channelsDisposable?.e() == false || navigationDisposable?.e() == false)) {
            // Polls every 100 ms on the calling thread.
            Thread.sleep(100)
        }
        hideDisposable = dg.a.g()
            .r(pg.a.c())
            .k(2, TimeUnit.SECONDS, pg.a.c())
            .o { mutableUiState.n(currentState) }
            .u {
                // After hiding, neighbours are reloaded so the next show starts from current data.
                mutableUiState.n(ArrowGlueUIState.HideUiState)
                reloadChannels()
            }
    }

    /**
     * Only the subscriptions are released; the zapper instance is kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposeAll()
    }
}
