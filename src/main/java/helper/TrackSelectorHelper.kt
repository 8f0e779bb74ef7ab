/*
 * Changes video and subtitle choice by rebuilding the selector's parameters from its current ones,
 * so each call keeps all other settings. Subtitle tracks are found by flattening every text group
 * into (group, index) pairs, and a subtitle is chosen by its Format label.
 */
package helper

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import javax.inject.Inject

/** Video and subtitle selection on the engine's track selector. */
class TrackSelectorHelper @Inject constructor() {
    /**
     * Clearing video overrides hands the choice back to the selector's automatic selection.
     */
    fun resetVideoSelection(trackSelector: DefaultTrackSelector) =
        trackSelector.setParameters(trackSelector.buildUponParameters().clearOverridesOfType(C.TRACK_TYPE_VIDEO))

    fun selectVideo(track: TrackSelectionOverride, trackSelector: DefaultTrackSelector) =
        trackSelector.setParameters(trackSelector.buildUponParameters().setOverrideForType(track))

    /**
     * Only disables text; a later selectSubtitles turns it back on.
     */
    fun disableSubtitles(trackSelector: DefaultTrackSelector) =
        trackSelector.setParameters(trackSelector.buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true))

    /** The subtitle tracks offered, whether the parameters turn subtitles on or off. */
    @Suppress("UNUSED_PARAMETER")
    fun getSubtitleTracks(parameters: TrackSelectionParameters, tracks: Tracks): List<Format> =
        textTracks(tracks).map { it.first.getTrackFormat(it.second) }

    fun selectSubtitles(label: String?, trackSelector: DefaultTrackSelector, tracks: Tracks) {
        // The first track whose label equals label wins. With no match, for example a null label
        // when every track is labelled, nothing changes.
        val (group, index) = textTracks(tracks).firstOrNull { it.first.getTrackFormat(it.second).label == label } ?: return
        // Text is re-enabled here because disableSubtitles may have switched it off.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
        )
    }

    /**
     * For example, text groups of lengths 2 and 1 give (g1,0), (g1,1), (g2,0); groups of other
     * types are skipped.
     */
    private fun textTracks(tracks: Tracks) = tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
        .flatMap { group -> (0 until group.length).map { group to it } }
}
