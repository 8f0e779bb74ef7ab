/*
 * Collects the holder's tips flow into a TipsEventCollector only while the lifecycle is at least
 * STARTED, and restarts collection each time the lifecycle returns to that state.
 */
package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class TipsEventListener(
    private val holder: AuthNavigationHolder,
    private val lifecycle: Lifecycle
) {

    suspend fun run() {
        holder.authTipsFlow
            .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
            .collect(TipsEventCollector(holder))
    }
}
