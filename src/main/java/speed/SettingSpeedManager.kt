/*
 * Snaps a speed to the player's list of speeds.
 */
package speed

import javax.inject.Inject
import kotlin.math.abs

/** Maps a stored speed to the nearest speed the player offers. */
class SettingSpeedManager @Inject constructor() {
    /**
     * The closest value wins, and a tie goes to the earlier one: 1.1 gives 1.0, 0.625 gives 0.5,
     * 3.0 gives 2.0.
     */
    fun mapSpeed(speed: Float): Float = SPEEDS.minBy { abs(it - speed) }

    companion object {
        private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    }
}
