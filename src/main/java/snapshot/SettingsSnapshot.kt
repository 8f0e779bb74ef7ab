/*
 * Holds one content's settings state and switches its audio by track label.
 */
package snapshot

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import audio.AudioTrackSelector

/**
 * The settings of one content (id); isActive for the one playing. It picks the audio track by its
 * label among the player's current tracks.
 */
class SettingsSnapshot(val id: String, val isActive: Boolean) : AudioTrackSelector {
    /**
     * Does nothing if no audio group has a track with that label; the first matching group wins.
     */
    override fun select(label: String, player: ExoPlayer) {
        val group = player.currentTracks.groups.firstOrNull { group ->
            group.type == C.TRACK_TYPE_AUDIO && (0 until group.length).any { group.getTrackFormat(it).label == label }
        } ?: return
        // The first track in that group with the label; the group was picked for containing one,
        // so first always finds it.
        val index = (0 until group.length).first { group.getTrackFormat(it).label == label }
        // setOverrideForType replaces any earlier audio override, and buildUpon keeps the other
        // parameters.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
            .build()
    }
}
