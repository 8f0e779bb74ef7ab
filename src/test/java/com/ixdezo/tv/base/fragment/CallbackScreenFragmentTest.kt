/*
 * Hosts a concrete AbstractCallbackScreenFragment in a FragmentActivity and drives its Compose
 * content. The screen renders its title and state, sends OK to the view model's retry and Cancel
 * to leaving, and watches the view model's event flow for a terminal result. Screen's onCreateView
 * gives the ComposeView its own Recomposer on the main looper and Choreographer. runFrames then
 * advances frames so that composition and effects actually run. Events enter through the
 * MutableSharedFlow in Callbacks, and only a CallbackResult.Terminal reaches onViewEvent.
 */
package com.ixdezo.tv.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.ixdezo.tv.analytics.model.AnalyticsScreenInfoModel
import com.ixdezo.tv.base.fragment.callback_fragment.AbstractCallbackScreenFragment
import com.ixdezo.tv.base.fragment.callback_fragment.CallbackFragmentCallbacks
import com.ixdezo.tv.base.fragment.callback_fragment.CallbackScreenState
import com.ixdezo.tv.compose.click
import com.ixdezo.tv.compose.node
import com.ixdezo.tv.compose.runFrames
import com.ixdezo.tv.compose.textColour
import com.readysetinterview.my.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import results.CallbackResult

@RunWith(RobolectricTestRunner::class)
class CallbackScreenFragmentTest {

    /**
     * Serves as the screen's view model: it exposes the event flow and counts retry calls so the
     * OK click can be checked.
     */
    class Callbacks : CallbackFragmentCallbacks {
        /**
         * The one slot of extra buffer lets tryEmit hand an event over from plain test code even
         * when the collector has not resumed yet.
         */
        val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        var retries = 0
        override fun observeEvents() = events
        override fun retry() { retries++ }
        override fun showError(message: String) {}
    }

    /**
     * Fixed state with the analytics name, the subtitle "Pay by card" and a caller-chosen
     * availability flag.
     */
    class State(private val available: Boolean) : CallbackScreenState {
        override fun getAnalytics() = AnalyticsScreenInfoModel("callback")
        override fun getTitle() = "Pay by card"
        override fun isAvailable() = available
    }

    class Screen : AbstractCallbackScreenFragment<State, CallbackResult.Terminal>() {
        val callbacks = Callbacks()
        var result: CallbackResult.Terminal? = null
        var releasedFirst = false
        /**
         * The Callbacks instance itself is the view model, so the tests reach its flow and retry
         * counter through screen.callbacks.
         */
        override fun createViewModel() = callbacks
        @Composable
        override fun createState() = State(true)
        override fun onViewEvent(event: CallbackResult.Terminal) {
            // Records whether the ComposeView had already dropped its composition when the
            // terminal event arrived, which the release test asserts.
            releasedFirst = !(requireView() as ComposeView).hasComposition
            result = event
        }
        override fun getTitleRes() = android.R.string.dialog_alert_title

        /**
         * Composes under its own recomposer on this test's looper and choreographer: the shared
         * Compose UI dispatcher can keep a dispatch that an earlier test's looper reset dropped.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // A main-looper dispatcher plus a frame clock on this thread's Choreographer, so
            // recomposition runs when the test idles the looper and advances frames.
            val context = Handler(Looper.getMainLooper()).asCoroutineDispatcher() + AndroidUiFrameClock(Choreographer.getInstance())
            val recomposer = Recomposer(context)
            // The recomposer processes changes only while this loop runs, so it is launched before
            // the view is handed back for composition.
            CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
            return super.onCreateView(inflater, container, savedInstanceState)
                .also { (it as ComposeView).setParentCompositionContext(recomposer) }
        }
        override fun getIconRes() = R.drawable.ic_arrow_back
    }

    /**
     * commitNow adds the screen synchronously so its view exists on return. The frames run
     * afterwards so the first composition is finished before any assertion.
     */
    private fun start(): Pair<FragmentActivity, Screen> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        runFrames()
        return activity to screen
    }

    @Test
    fun showsItsStateAndValidates() {
        val (_, screen) = start()
        val view = screen.requireView() as ComposeView
        // Both titles are drawn in the app's text colours, readable on its dark background.
        assertEquals(screen.requireContext().getColor(com.ixdezo.tv.R.color.text_primary), view.textColour(screen.getString(android.R.string.dialog_alert_title)))
        assertEquals(screen.requireContext().getColor(com.ixdezo.tv.R.color.text_secondary), view.textColour("Pay by card"))

        // Clicking OK must call the view model's retry exactly once.
        view.click("OK")
        assertEquals(1, screen.callbacks.retries)
    }

    @Test
    fun backButtonGoesBack() {
        val (activity, screen) = start()
        (screen.requireView() as ComposeView).click("Cancel")
        // Cancel must finish the hosting activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTerminalResultReleasesTheViewAndEndsTheScreen() {
        val (_, screen) = start()
        // A non-terminal event is emitted and frames run, yet no result is recorded, because only
        // a Terminal reaches onViewEvent.
        screen.callbacks.events.tryEmit("progress")
        runFrames()
        assertNull(screen.result)

        val terminal = CallbackResult.Terminal()
        screen.callbacks.events.tryEmit(terminal)
        runFrames()
        assertSame(terminal, screen.result)
        // releasedFirst proves the composition was disposed before onViewEvent ran, not
        // afterwards.
        assertTrue(screen.releasedFirst)
    }
}
