/*
 * A one-method hook that selects an ExoPlayer audio track by its label.
 */
package audio

import androidx.media3.exoplayer.ExoPlayer

fun interface AudioTrackSelector {
    fun select(label: String, player: ExoPlayer)
}
