/*
 * Logs a screen view to analytics each time the dialog's view is created, using the name the
 * subclass supplies through ScreenNameProvider.
 */
package com.ixdezo.tv.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdezo.tv.analytics.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.PopupSetupHost
import screen.ScreenNameProvider

/**
 * Base dialog fragment with analytics logging
 */
abstract class BaseAnalyticsDialogFragment : PopupSetupHost(), ScreenNameProvider {

    /**
     * Must be injected before onViewCreated runs, because the launched coroutine reads it.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logDialogView()
    }

    private fun logDialogView() {
        kotlin.runCatching {
            // runCatching wraps only the launch call, which returns at once. Code inside the
            // coroutine runs later on the IO dispatcher, and lifecycleScope cancels it when the
            // lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                analyticsManager.logScreen(getScreenName())
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().log(it.message.toString())
        }
    }
}
