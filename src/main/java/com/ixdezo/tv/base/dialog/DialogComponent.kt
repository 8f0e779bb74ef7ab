/*
 * A fragment-scoped Hilt entry point that gives PaymentResultDialog its AnalyticsTracker.
 */
package com.ixdezo.tv.base.dialog

import com.ixdezo.tv.analytics.AnalyticsTracker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Injects the payment-result dialogs, whose Hilt base is HiltAnalyticsDialogFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface DialogComponent {
    fun analyticsTracker(): AnalyticsTracker

    /**
     * Passes the dialog and this component's tracker to AnalyticsDialogInjector; call it before
     * the dialog needs the tracker.
     */
    fun inject(dialog: PaymentResultDialog) = AnalyticsDialogInjector.injectAnalytics(dialog, analyticsTracker())
}
