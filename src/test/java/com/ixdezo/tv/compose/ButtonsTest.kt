/*
 * Checks the shared Compose buttons in a Robolectric-hosted view. It checks which clicks reach the
 * callback and when the progress indicator shows, reading both from semantics nodes. It also
 * checks the text and background colours before and after focus, taken from text layouts and from
 * real drawn pixels. Focus is given the way a remote gives it, by leaving touch mode, so an @After
 * method restores touch mode for the next test.
 */
package com.ixdezo.tv.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.readysetinterview.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tv.oneplusone.core.ui.tv.recycler.button.ProgressButtonState

/**
 * NATIVE graphics mode makes draw() render real pixels, which backgroundPixel needs to read the
 * background colour.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ButtonsTest {

    /**
     * focus() leaves touch mode, and instrumentation state outlives a test, so it is restored here
     * after every test.
     */
    @After
    fun backToTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    @Test
    fun progressButtonPassesClicksOnlyWhenIdleAndShowsItsIndicatorOnlyWhileLoading() {
        // A fresh view is composed for each state, so the click count and the indicator check
        // never mix states.
        for (state in ProgressButtonState.values()) {
            var clicks = 0
            val view = composeIn { FlatButtonWithProgress(text = "Pay", onBtnClick = { clicks++ }, state = state) }
            // The click invokes the node's OnClick semantics action directly, so clicks counts
            // only what the button forwards to onBtnClick.
            view.click("Pay")
            val loading = state == ProgressButtonState.LOADING
            assertEquals(if (loading) 0 else 1, clicks)
            // The indicator is found as any merged node that carries ProgressBarRangeInfo; exactly
            // the LOADING state must have one.
            assertEquals(loading, view.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        }
    }

    @Test
    fun buttonsSwitchTheirColoursWithFocus() {
        // text_primary is the resting colour and text_muted the focused one, so the assertion
        // after focus sees a real change.
        val flat = composeIn { FlatButton(text = "Ok", colorRes = R.color.text_primary, focusedColorRes = R.color.text_muted, onBtnClick = {}) }
        assertEquals(color(R.color.text_primary), flat.textColour("Ok"))
        flat.focus("Ok")
        assertEquals(color(R.color.text_muted), flat.textColour("Ok"))

        val back = composeIn { BackButton(onBtnClick = {}) }
        // Before focus, the sampled pixel must equal button_unfocused exactly.
        assertEquals(color(R.color.button_unfocused), back.backgroundPixel())
        // BackButton has no label, so its node is taken as the first one with a click action.
        back.focus(back.nodes().first { SemanticsActions.OnClick in it.config })
        // The focus indication shades the background, so the nearer of the two colours is checked.
        val focused = back.backgroundPixel()
        assertTrue(distance(focused, color(R.color.button_focused)) < distance(focused, color(R.color.button_unfocused)))
    }

    private fun color(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getColor(id)

    /**
     * Sums the absolute differences of the red, green and blue bytes and ignores alpha. For
     * example, 0xFF102030 against 0xFF152535 gives 5 + 5 + 5 = 15.
     */
    private fun distance(a: Int, b: Int) =
        listOf(16, 8, 0).sumOf { shift -> Math.abs((a shr shift and 0xff) - (b shr shift and 0xff)) }

    /**
     * Finds the node by its text or test tag, then focuses it as below.
     */
    private fun ComposeView.focus(label: String) = focus(node(label))

    /** Leaves touch mode, as a remote does, and focuses the node. */
    private fun ComposeView.focus(node: androidx.compose.ui.semantics.SemanticsNode) {
        requestFocusFromTouch()
        // The !! throws if the node offers no RequestFocus action. The frames that follow let the
        // focused colours recompose before anything is read.
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        runFrames()
    }

    /**
     * Runs pending frames first, so the pixel reflects the latest focus state.
     */
    private fun ComposeView.backgroundPixel(): Int {
        runFrames()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        // Samples the horizontal centre, one eighth of the way down; a 200×80 view is read at
        // (100, 10).
        return bitmap.getPixel(width / 2, height / 8)
    }
}
