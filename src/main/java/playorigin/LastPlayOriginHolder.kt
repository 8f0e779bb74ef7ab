/*
 * Remembers the origin of the most recent playback start, for analytics.
 */
package playorigin

import com.ixdezo.tv.analytics.firebase.PlayEventOrigin
import javax.inject.Inject
import javax.inject.Singleton

/** Where the last playback was started from, for the play analytics. */
@Singleton
class LastPlayOriginHolder @Inject constructor() {
    /**
     * Null until the first setOrigin; only setOrigin writes it, and Volatile makes the write
     * visible across threads.
     */
    @Volatile var origin: PlayEventOrigin? = null
        private set

    fun setOrigin(origin: PlayEventOrigin) {
        this.origin = origin
    }
}
