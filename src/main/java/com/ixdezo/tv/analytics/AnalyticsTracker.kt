/*
 * Only one kind of event exists: logScreen reports a screen by its name.
 */
package com.ixdezo.tv.analytics

/** Sends the app's analytics events. */
interface AnalyticsTracker {
    fun logScreen(screenName: String)
}
