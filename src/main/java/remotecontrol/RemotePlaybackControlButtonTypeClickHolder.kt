/*
 * Keeps the most recent playback click event from the remote control.
 */
package remotecontrol

import buttonclick.AnalyticsButtonClickEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the last playback control click from the remote.
 */
@Singleton
class RemotePlaybackControlButtonTypeClickHolder @Inject constructor() {
    private var clickEvent: AnalyticsButtonClickEvent? = null

    /**
     * Each call replaces the event held before it.
     */
    fun holdClickEvent(event: AnalyticsButtonClickEvent) {
        clickEvent = event
    }
}
