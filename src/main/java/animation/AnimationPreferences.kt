/*
 * Turns base animation lengths into the lengths to use on this device.
 */
package animation

import android.content.Context
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Animation lengths, scaled by the system's animator duration setting (0 turns them off). */
class AnimationPreferences @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * For example, 300 ms at scale 0.5 gives 150. The setting is read on every call, defaults to
     * 1, and toLong truncates.
     */
    fun duration(baseMs: Long): Long =
        (baseMs * Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)).toLong()
}
