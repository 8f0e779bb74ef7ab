package com.ixdezo.tv.compose

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ixdezo.tv.navigation.main.home.HomeRouterContract
import popup.PopupSetupHost
import theme.AppTheme

abstract class AbstractFullScreenDialogCompose : BaseComposeFragment() {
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
        val childFragmentManager = childFragmentManager
        // Commits an empty transaction so the child back stack gains one entry named by
        // getFragmentTag(); commit() runs asynchronously.
        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.addToBackStack(getFragmentTag())
        transaction.commit()
    }

    /**
     * Subclasses must implement PopupSetupHost; otherwise the cast below throws
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (this as PopupSetupHost).setUpDialog()
        val fullScreenDialog: Dialog = FullScreenDialog(this, activity)
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set.
        fullScreenDialog.requestWindowFeature(1)
        val window = fullScreenDialog.window
        if (window != null) {
            // Colour 0 is fully transparent, so only the Compose content is drawn.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        val window2 = fullScreenDialog.window
        if (window2 != null) {
            // -1 is MATCH_PARENT in both directions, so the dialog fills the screen.
            window2.setLayout(-1, -1)
        }
        val window3 = fullScreenDialog.window
        val attributes = window3?.attributes
        if (attributes != null) {
            attributes.windowAnimations = 2132017564
        }
        return fullScreenDialog
    }
}
