/*
 * Declares the hooks a plugin gets over the player's life: attach, media source, readiness, track
 * changes, events and release. Every hook has an empty default, so a plugin overrides only the
 * hooks it needs.
 */
package plugin

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import engine.PlayerEngine
import tv.oneplusone.player.core.refactor.event.PlayerEvent

/** A part that runs on the player engine; lower priority attaches first. */
interface PlayerPlugin {
    val name: String
    val priority: Int

    fun onPlayerAttached(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {}

    fun onPlayerReleased(exoPlayer: ExoPlayer) {}

    fun onMediaSourceSet(playerEngine: PlayerEngine, mediaSource: MediaSource) {}

    fun onPlayerEngineReady(playerEngine: PlayerEngine) {}

    fun onTracksChanged(playerEngine: PlayerEngine, tracks: Tracks) {}

    fun onPlayerEvent(event: PlayerEvent) {}
}
