package playback

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import engine.PlayerConfig

/** tracks: the selection override of each renderer (0, 1, 2), null where there is none. */
data class PlaybackInfo(
    val config: PlayerConfig?,
    val volume: Float?,
    val parameters: DefaultTrackSelector.Parameters,
    val tracks: Map<Int, TrackSelectionOverride?>,
)
