/*
 * Gives callers Timber debug loggers keyed by a tag.
 */
package applog

import com.ixdezo.android.data.util.logger.LogSenderType
import timber.log.Timber

/**
 * Writes app logs through Timber, tagged by the sender and a tag of the caller's choosing.
 */
object AppLogger {

    fun sender(type: LogSenderType) = Sender(type.name)

    class Sender(private val tag: String) {
        // Returns a new Sender that logs under the given tag; the one it was called on keeps its
        // tag.
        fun tag(tag: String) = Sender(tag)

        fun log(message: String) = Timber.tag(tag).d(message)
    }
}
