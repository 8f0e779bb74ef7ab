/*
 * Checks the two Compose dialog bases by subclassing each one minimally and showing it in the Hilt
 * MainActivity. show() checks what both bases share: the content is drawn, a named entry sits on
 * the child back stack, and a back press leaves the dialog open. Each test then checks that the
 * router was injected and that the press reached handleBackPress exactly once.
 */
package com.ixdezo.tv.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import backpress.BackPressHandler
import com.ixdezo.tv.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeDialogBasesTest {

    /**
     * Counts back presses, so the test can see the base handed the press on instead of dismissing.
     */
    class PopupDialog : AbstractPopupDialogCompose() {
        var backPresses = 0
        @Composable
        override fun Content() = Text("popup")
        override fun getBackStackName() = "popup"
        override fun handleBackPress() { backPresses++ }
    }

    /**
     * Also implements BackPressHandler, which the full-screen base needs in order to pass presses
     * to handleBackPress.
     */
    class FullScreenDialog : AbstractFullScreenDialogCompose(), BackPressHandler {
        var backPresses = 0
        @Composable
        override fun DialogContent() = Text("full screen")
        override fun getFragmentTag() = "full"
        override fun handleBackPress() { backPresses++ }
    }

    /** Shows the dialog in the Hilt activity and checks what both bases share. */
    private fun show(dialog: DialogFragment, text: String, backStackName: String) {
        // setup() drives the activity to resumed, so the dialog can be shown and attached at once.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "dialog")
        // Lets the dialog's composition and fragment transactions run before the view is
        // inspected.
        runFrames()
        (dialog.requireView() as ComposeView).node(text)
        // The first child back stack entry must carry the name the subclass returned.
        assertEquals(backStackName, dialog.childFragmentManager.getBackStackEntryAt(0).name)
        // A back press on the dialog must reach handleBackPress and leave the dialog showing.
        dialog.requireDialog().onBackPressed()
        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun popupBaseIsInjectedDrawsItsContentAndHandsBackPressesOn() {
        val dialog = PopupDialog()
        show(dialog, "popup", "popup")
        // A non-null homeRouter shows that injection ran on the subclass.
        assertNotNull(dialog.homeRouter)
        assertEquals(1, dialog.backPresses)
    }

    @Test
    fun fullScreenBaseIsInjectedDrawsItsContentAndHandsBackPressesOn() {
        val dialog = FullScreenDialog()
        show(dialog, "full screen", "full")
        assertNotNull(dialog.homeRouter)
        assertEquals(1, dialog.backPresses)
    }
}
