/*
 * Base for full-screen dialog fragments whose body is Compose. createView hosts the subclass's
 * DialogContent inside AppTheme, and onCreateDialog wraps the fragment in a FullScreenDialog,
 * which sends back presses to the fragment. Subclasses supply the content and the back-stack tag
 * used once the view exists.
 */
package com.ixdezo.tv.compose

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ixdezo.tv.navigation.main.home.HomeRouterContract
import com.readysetinterview.my.R
import theme.AppTheme

abstract class AbstractFullScreenDialogCompose : BaseComposeFragment() {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * this class neither reads nor sets it.
     */
    lateinit var homeRouter: HomeRouterContract

    @Composable
    abstract fun DialogContent()

    abstract fun getFragmentTag(): String

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                DialogContent()
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transaction has no add or replace operations, so committing it only pushes an entry
        // named by getFragmentTag() onto the child back stack, and that happens asynchronously.
        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.addToBackStack(getFragmentTag())
        transaction.commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base fragment's setup runs before the dialog object is built.
        setUpDialog()
        val fullScreenDialog: Dialog = FullScreenDialog(this, activity)
        // FEATURE_NO_TITLE must be requested before content is set.
        fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = fullScreenDialog.window
        if (window != null) {
            // A fully transparent background, so only the Compose content is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MATCH_PARENT in both directions, so the dialog fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // If window is null, the safe call gives null, so the animation style is skipped along
        // with the background and layout.
        val attributes = window?.attributes
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation
        }
        return fullScreenDialog
    }
}
