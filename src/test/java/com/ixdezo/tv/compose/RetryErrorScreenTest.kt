/*
 * Checks RetryErrorScreen with remote-style focus: its texts must show, its retry button must take
 * focus by itself and must retry on click. Layout is checked through the nodes' bounds in root
 * coordinates. The texts must not overlap the button, and DoubleButtonHorizontal's second button
 * must end within the view. Touch mode is restored after each test, because one test turns it off.
 */
package com.ixdezo.tv.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.readysetinterview.my.R
import errors.RetryErrorData
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryErrorScreenTest {

    @After
    fun backToTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

    @Test
    fun showsTheTextsFocusesTryAgainAndRetriesOnClick() {
        // A remote, not touch: the screen itself must move focus to its button.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        var retries = 0
        // The three resources fill the title, the call-centre label and a button text; the lookups
        // below match their English strings.
        val data = RetryErrorData(R.string.product_card_awaiting, R.string.call_center_label, R.string.done_label)
        val view = composeIn { RetryErrorScreen(onRetryClick = { retries++ }, data = data) }
        // Runs the frame in which the screen's focus request takes effect.
        runFrames()

        // Each lookup throws if the text is missing, so these lines assert that both texts show.
        view.node("Awaiting payment")
        view.node("Call centre:")
        // The Focused property is true only once the screen has moved focus to the button tagged
        // TryAgain.
        assertEquals(true, view.node("TryAgain").config[SemanticsProperties.Focused])
        view.click("TryAgain")
        assertEquals(1, retries)
    }

    @Test
    fun buttonsTakeTheirOwnHeightSoTextsAndSecondButtonStayVisible() {
        val data = RetryErrorData(R.string.product_card_awaiting, R.string.call_center_label, R.string.done_label)
        val retry = composeIn { RetryErrorScreen(onRetryClick = {}, data = data) }
        runFrames()
        // Bounds in root coordinates let the text and button rectangles be compared directly.
        val button = retry.node("TryAgain").boundsInRoot
        assertFalse(retry.node("Awaiting payment").boundsInRoot.overlaps(button))
        assertFalse(retry.node("Call centre:").boundsInRoot.overlaps(button))

        val double = composeIn {
            DoubleButtonHorizontal(
                Modifier.fillMaxSize(), FocusRequester(), FocusRequester(), FocusRequester(), {}, {},
                R.string.done_label, R.string.call_center_label
            )
        }
        runFrames()
        // The second button's label must end at or above the view's bottom edge, so it is not
        // pushed out of sight.
        assertTrue(double.node("Call centre:").boundsInRoot.bottom <= double.height)
    }
}
