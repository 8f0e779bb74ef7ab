/*
 * Covers PlayerArrowGluePresenter and PlayPauseIconAnimator. The presenter asks a
 * GetChannelsInteractor for the channel list and the current channel id. It emits a
 * NextPreviousUiState holding the current channel and its neighbours, then HideUiState after a
 * delay. The tests observe uiState forever and pump the main looper in a sleep loop until the
 * expected state appears. The second test takes its channels from the content source reached
 * through WildfireEntryPoint, after logging in to the server at BackendStandIn.url. The last test
 * checks that the play/pause drawable changes.
 */
package com.ixdezo.tv.base.player

import android.view.LayoutInflater
import android.widget.ImageView
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import com.ixdezo.tv.BackendStandIn
import com.ixdezo.tv.R
import dagger.hilt.android.EntryPointAccessors
import favorites.FavoritesContentGroupUseCase
import interactor.GetChannelsInteractor
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import playback.PlayPauseAction
import tv.oneplusone.ui.tv.domain.models.player_arrow.ArrowGlueUIState
import zapper.ChannelZapper

@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    @Test
    fun arrowsShowTheNeighbourChannelsAndHideAfterTwoSeconds() {
        val channels = listOf(LiveChannel("1", "One"), LiveChannel("2", "Two"), LiveChannel("3", "Three"))
        // Channel "2" is current, so "1" should appear as the previous channel and "3" as the
        // next.
        val interactor = object : GetChannelsInteractor {
            override fun getChannels() = Single.just(channels)
            override fun currentChannelId() = "2"
        }
        val presenter = PlayerArrowGluePresenter(interactor, ChannelZapper.Companion.Factory())
        val states = mutableListOf<ArrowGlueUIState>()
        presenter.uiState.observeForever { states += it }
        val start = System.currentTimeMillis()
        presenter.showArrowsAndHideLater()
        // Loops until the latest state is HideUiState, and fails with the states seen so far after
        // six seconds.
        while (states.lastOrNull() != ArrowGlueUIState.HideUiState) {
            check(System.currentTimeMillis() - start < 6000) { "arrows not hidden: $states" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // At least two seconds must pass before the hide, so the arrows stay visible for that long
        // rather than being hidden at once.
        assertTrue(System.currentTimeMillis() - start >= 2000)
        // The first emitted state is the shown arrows with their three channels.
        val shown = states.first() as ArrowGlueUIState.NextPreviousUiState
        assertEquals(listOf("1", "2", "3"), listOf(shown.previousChannel, shown.currentChannel, shown.nextChannel).map { it?.uuid })
    }

    @Test
    fun arrowsOverTheStandInsLiveGroupCarryTheChannelLogos() {
        // Sends the backend client to BackendStandIn.url; finally clears the property so it does
        // not leak into other tests.
        System.setProperty("wildfire.server.url", BackendStandIn.url)
        try {
            val sources = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java)
            // Logs in and blocks until the login finishes, before the content-group request is
            // made.
            sources.authDataSource().requestLogin("user", "pw").blockingGet()
            val channels = FavoritesContentGroupUseCase(sources.contentDataSource())
            val interactor = object : GetChannelsInteractor {
                override fun getChannels() = channels.getContentGroupChannels("64df9146e4b01e55618ec24a", false, false)
                override fun currentChannelId() = "ch2"
            }
            val presenter = PlayerArrowGluePresenter(interactor, ChannelZapper.Companion.Factory())
            val states = mutableListOf<ArrowGlueUIState>()
            presenter.uiState.observeForever { states += it }
            presenter.showArrowsAndHideLater()
            // Up to 250 rounds of about 20 ms wait only for the first state; the hide is not
            // awaited here.
            repeat(250) { if (states.isEmpty()) ShadowLooper.idleMainLooper().also { Thread.sleep(20) } }
            val shown = states.first() as ArrowGlueUIState.NextPreviousUiState
            // Each expected logo URL is built from its channel id, so ch1, ch2 and ch3 must map to
            // their own -logo.png paths in previous, current, next order.
            assertEquals(listOf("ch1", "ch2", "ch3").map { "http://127.0.0.1:8080/images/$it-logo.png" },
                listOf(shown.previousChannel, shown.currentChannel, shown.nextChannel).map { it?.channelLogo })
            presenter.reset()
        } finally {
            System.clearProperty("wildfire.server.url")
        }
    }

    @Test
    fun playPauseIconSwaps() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.player_controls, null)
        val icon = view.findViewById<ImageView>(R.id.play_pause_icon)!!
        val animator = PlayPauseIconAnimator().apply { bindView(view) }
        animator.animateToPause(view, PlayPauseAction.Pause)
        val pause = icon.drawable
        assertNotNull(pause)
        animator.animateToPlay(view, PlayPauseAction.Play)
        assertNotNull(icon.drawable)
        // Play and pause must end on different drawable objects, not on one reused instance.
        assertNotSame(pause, icon.drawable)
    }
}
