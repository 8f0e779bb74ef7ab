/*
 * Bundles settings to apply at once with optional playback parameters, which are null when
 * unchanged. Both are read through plain getters.
 */
package update

import androidx.media3.common.PlaybackParameters
import model.SelectableSetting

/** Settings to apply together, and the playback parameters if they change. */
class SettingsUpdate(
    private val items: List<SelectableSetting>,
    private val playbackSettings: PlaybackParameters? = null,
) {
    fun items() = items

    fun playbackSettings() = playbackSettings
}
