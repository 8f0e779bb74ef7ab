/*
 * Defines the player settings a user picks from, and the video quality choice that a quality
 * setting holds.
 */
package model

import androidx.media3.common.TrackSelectionOverride

sealed class VideoQuality {
    data object Auto : VideoQuality()

    /** index -1 means no fixed video track. */
    data class Selected(val index: Int) : VideoQuality()
}

/** A player setting the user can pick; label is what the list shows. */
sealed class SelectableSetting(val label: String) {
    /**
     * Open so that a stored speed setting can extend it and still count as a speed.
     */
    open class Speed(label: String, val value: Float) : SelectableSetting(label)
    class Quality(label: String, val quality: VideoQuality, val track: TrackSelectionOverride) : SelectableSetting(label)
    class Subtitles(label: String, val title: String) : SelectableSetting(label)
    class Audio(label: String) : SelectableSetting(label)

    /**
     * Prints the simple class name and the label; a Quality labelled 720p prints Quality(720p).
     */
    override fun toString() = "${javaClass.simpleName}($label)"
}
