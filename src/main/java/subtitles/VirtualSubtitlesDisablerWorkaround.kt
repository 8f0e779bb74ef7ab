/*
 * Holds a flag that switches drawn subtitles off and back on.
 */
package subtitles

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hides the player's drawn (virtual) subtitles while a panel covers the video, and brings them
 * back when it goes; the player reads [isDisabled].
 */
@Singleton
class VirtualSubtitlesDisablerWorkaround @Inject constructor() {
    /**
     * Volatile, so the player sees a change made on another thread; only disable and restore write
     * it.
     */
    @Volatile var isDisabled = false
        private set

    fun disable() {
        isDisabled = true
    }

    fun restore() {
        isDisabled = false
    }
}
