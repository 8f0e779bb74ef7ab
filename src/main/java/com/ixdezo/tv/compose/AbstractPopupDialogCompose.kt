/*
 * Hosts a subclass's Compose Content(), wrapped in AppTheme, inside a full-screen dialog fragment
 * with a transparent background. createView inflates the binding and sets up the ComposeView.
 * onCreateDialog builds a FullScreenDialog that sends the system back key to handleBackPress().
 * Once the view exists, onViewCreated pushes a back stack entry on the child fragment manager,
 * named by the subclass through getBackStackName().
 */
package com.ixdezo.tv.compose

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.commit
import backpress.BackPressHandler
import com.ixdezo.tv.navigation.main.home.HomeRouterContract
import com.readysetinterview.my.R
import databinding.PopupDialogComposeBinding
import theme.AppTheme

abstract class AbstractPopupDialogCompose : BaseComposeDialogFragment(), BackPressHandler {

    @Composable
    abstract fun Content()

    /**
     * Nothing here assigns it, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeRouter: HomeRouterContract

    /**
     * Set only in createView, so it can be read only after the view has been created.
     */
    lateinit var binding: PopupDialogComposeBinding

    abstract fun getBackStackName(): String

    protected override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupDialogComposeBinding.inflate(inflater, container, false)
            .apply {
                composeView.apply {
                    // Disposes the composition when the view tree's lifecycle owner is destroyed,
                    // rather than when the view is detached from the window.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        AppTheme {
                            // Qualified: inside apply, a bare Content() is the ComposeView's own.
                            this@AbstractPopupDialogCompose.Content()
                        }
                    }
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transaction adds no fragments and only records a back stack entry under the
        // subclass's name.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            addToBackStack(getBackStackName())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before the dialog object exists, so it cannot touch the window configured below.
        setUpDialog()
        return FullScreenDialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Sets the window's enter and exit animations from a style resource.
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }

    inner class FullScreenDialog(context: Context) : Dialog(context) {

        /**
         * Replaces Dialog's default behaviour, which cancels the dialog when it is cancelable, so
         * back-key handling is left entirely to handleBackPress().
         */
        override fun onBackPressed() {
            handleBackPress()
        }
    }
}
