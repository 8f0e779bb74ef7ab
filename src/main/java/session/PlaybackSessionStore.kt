/*
 * Hands out one random session id, created on the first request and reused until it is released.
 */
package session

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One id per playback session: the same id until that session is released.
 */
@Singleton
class PlaybackSessionStore @Inject constructor() {
    private var sessionId: String? = null

    @Synchronized
    fun currentSessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }

    @Synchronized
    fun release(playbackSessionId: String?) {
        // Only the matching id clears it, so releasing an older session leaves the current
        // session's id in place.
        if (playbackSessionId == sessionId) sessionId = null
    }
}
