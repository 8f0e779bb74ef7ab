/*
 * Base for fragments that render a callback screen in Compose: a subclass supplies the view model,
 * state, title and icon, and this class wires user actions and results to them. The view model is
 * built in onCreate, before onCreateView sets up the ComposeView that reads it. The validate
 * button and Validate events both call retry on the view model. A collector started with the
 * composition watches the view model's events and, on a terminal result, releases the compose view
 * and passes the event to onViewEvent.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.ixdezo.tv.util.extension.releaseComposeView
import fragments.BaseFragment
import results.CallbackResult
import theme.AppTheme

abstract class AbstractCallbackScreenFragment<S : CallbackScreenState, R : AbstractCallbackListener> : BaseFragment() {

    /**
     * Stays null when createViewModel returns null; every use goes through a safe call, so retry
     * and event collection then do nothing.
     */
    protected var viewModel: CallbackFragmentCallbacks? = null
        private set

    abstract fun createViewModel(): CallbackFragmentCallbacks?

    @Composable
    abstract fun createState(): S

    protected open fun onViewEvent(event: R) {}

    abstract fun getTitleRes(): Int

    abstract fun getIconRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    callbackScreen(
                        iconRes = getIconRes(),
                        titleRes = getTitleRes(),
                        state = createState(),
                        onValidate = { viewModel?.retry() },
                        onBackPressed = { handleBackPress() },
                        onEvent = { event ->
                            when (event) {
                                is ScreenEvent.TextChanged -> Unit
                                is ScreenEvent.Validate -> viewModel?.retry()
                            }
                        }
                    )
                }

                // Keyed on Unit, so collection starts once per composition and is not restarted on
                // recomposition.
                LaunchedEffect(Unit) {
                    viewModel?.observeEvents()?.collect { event ->
                        if (event is CallbackResult.Terminal) {
                            this@apply.releaseComposeView()
                            onViewEvent(event as R)
                        }
                    }
                }
            }
        }
    }

    /**
     * Default back handling hands off to the activity's dispatcher; subclasses may override it.
     */
    protected open fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
