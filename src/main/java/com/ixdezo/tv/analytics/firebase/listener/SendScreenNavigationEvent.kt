/*
 * Passes an already built screen navigation event to eventLogger unchanged, with no store update
 * or debug log.
 */
package com.ixdezo.tv.analytics.firebase.listener

import com.ixdezo.tv.analytics.model.ScreenNavigationEventModel

internal suspend fun AnalyticsNavigationEventListener.sendScreenNavigationEvent(screenNavigationEventModel: ScreenNavigationEventModel) {
    eventLogger.logScreenNavigationEvent(screenNavigationEventModel)
}
