/*
 * Fans seek events out to listeners and keeps track of whether a seek is in progress.
 */
package seekbar

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

fun interface SeekBarListener {
    /** value: the position in milliseconds. */
    fun onSeekChanged(isSeeking: Boolean, value: Long)
}

/**
 * The player's seek bar: tells its listeners when a seek starts and ends, and whether the user is
 * scrubbing now.
 */
class SeekBarManager @Inject constructor() {
    /**
     * Copy-on-write, so a listener can register during a dispatch without breaking the loop;
     * addIfAbsent drops a duplicate.
     */
    private val listeners = CopyOnWriteArrayList<SeekBarListener>()
    @Volatile private var scrubbing = false

    fun registerListener(listener: SeekBarListener) {
        listeners.addIfAbsent(listener)
    }

    fun isScrubbing(): Boolean = scrubbing

    fun onSeek(isSeeking: Boolean, positionMs: Long) {
        // Set before the listeners run, so a listener that calls isScrubbing sees the new state.
        scrubbing = isSeeking
        listeners.forEach { it.onSeekChanged(isSeeking, positionMs) }
    }
}
