package com.ixdezo.tv.compose

import androidx.compose.runtime.DisposableEffectResult

import kotlinx.coroutines.Job

/**
 * Disposable handle to cancel [job] from a DisposableEffect.
 */
class AuthEffectHandle(
    private val job: Job
) : DisposableEffectResult {
    /**
     * Cancelling ends the collecting coroutine started in CollectAuthEvents.
     */
    override fun dispose() { job.cancel() }
}
