/*
 * Keeps the current retry dialog in a state flow that is exposed read-only. showRetryDialog
 * replaces the value, and because StateFlow skips equal values, setting data equal to the current
 * value notifies no collector.
 */
package com.ixdezo.tv.ui.auth.login.dialog.retry

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the retry dialog to show; null when none is shown. */
@Singleton
class RetryDialogStore @Inject constructor() {
    private val dialog = MutableStateFlow<RetryDialogData?>(null)
    val retryDialog: StateFlow<RetryDialogData?> = dialog.asStateFlow()

    fun showRetryDialog(data: RetryDialogData) {
        dialog.value = data
    }
}
