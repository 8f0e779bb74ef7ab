/*
 * Publishes the current playback info as a StateFlow, which new collectors read at once.
 */
package repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.PlaybackInfo

/** What is playing now, as the playback plugin last published it. */
@Singleton
class CurrentPlaybackRepository @Inject constructor() {
    /**
     * Null until the first update.
     */
    private val current = MutableStateFlow<PlaybackInfo?>(null)
    val playbackInfo: StateFlow<PlaybackInfo?> = current

    /**
     * An update equal to the current info emits nothing, since StateFlow skips equal values and
     * PlaybackInfo compares by value.
     */
    fun update(playbackInfo: PlaybackInfo) {
        current.value = playbackInfo
    }
}
