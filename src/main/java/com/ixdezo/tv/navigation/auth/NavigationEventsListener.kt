/*
 * Collects the holder's auth directions flow into a NavigationEventCollector only while the
 * lifecycle is at least STARTED; collection stops below that state and restarts when the lifecycle
 * returns to it.
 */
package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class NavigationEventsListener(
    private val holder: AuthNavigationHolder,
    private val lifecycle: Lifecycle
) {

    suspend fun run() {
        holder.authNavigationDirectionsFlow
            .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
            .collect(NavigationEventCollector(holder))
    }
}
