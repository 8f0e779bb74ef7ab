/*
 * Publishes a snapshot of player state to a repository whenever the engine becomes ready or its
 * tracks change. Attaching the player creates the coroutine scope, and publishing does nothing
 * while that scope is null. Releasing the player cancels the scope. Each snapshot holds the engine
 * config, the player volume, the track selector parameters and, for renderer indices 0 to 2, the
 * first selection override whose track type matches that renderer.
 */
package com.ixdezo.tv.player.settings

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import engine.PlayerEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import playback.PlaybackInfo
import plugin.PlayerPlugin
import repository.CurrentPlaybackRepository
import tv.oneplusone.player.core.refactor.plugin.PluginType

class CurrentPlaybackPlugin(
    private val currentPlaybackRepository: CurrentPlaybackRepository,
) : PlayerPlugin {
    override val priority: Int = 0
    private var playbackScope: CoroutineScope? = null

    private val pluginType = PluginType.PLAYBACK_INFO
    override val name: String = "CurrentPlaybackPlugin"

    override fun onPlayerAttached(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {
        super.onPlayerAttached(exoPlayer, playerEngine)
        // A SupervisorJob keeps one failing publish from cancelling the scope and stopping later
        // publishes.
        playbackScope = CoroutineScope(SupervisorJob())
    }

    override fun onPlayerReleased(exoPlayer: ExoPlayer) {
        super.onPlayerReleased(exoPlayer)
        // The field still holds the cancelled scope, so publishes launched after release do not
        // run.
        playbackScope?.cancel()
    }

    override fun onPlayerEngineReady(playerEngine: PlayerEngine) {
        super.onPlayerEngineReady(playerEngine)
        publishPlaybackInfo(playerEngine)
    }

    override fun onTracksChanged(playerEngine: PlayerEngine, tracks: Tracks) {
        super.onTracksChanged(playerEngine, tracks)
        publishPlaybackInfo(playerEngine)
    }

    private fun buildPlaybackInfo(playerEngine: PlayerEngine): PlaybackInfo {
        val config = playerEngine.config
        val volume = playerEngine.player.volume
        val parameters = playerEngine.trackSelector.parameters
        val trackInfo = buildTrackInfoMap(playerEngine)

        return PlaybackInfo(
            config = config,
            volume = volume,
            parameters = parameters,
            tracks = trackInfo,
        )
    }

    /**
     * Maps the renderer index to its track type, then scans every override; if several overrides
     * share that type, the first in the map's iteration order wins.
     */
    private fun findTrackInfo(playerEngine: PlayerEngine, rendererIndex: Int): TrackSelectionOverride? {
        val parameters = playerEngine.trackSelector.parameters
        // Null when there is no override for the track type of this renderer.
        val trackType = playerEngine.player.getRendererType(rendererIndex)
        return parameters.overrides.values.firstOrNull { it.type == trackType }
    }

    private fun buildTrackInfoMap(playerEngine: PlayerEngine): Map<Int, TrackSelectionOverride?> {
        val trackInfoMap = mutableMapOf<Int, TrackSelectionOverride?>()

        // Renderer indices whose selection overrides are reported
        val types = listOf(0, 1, 2)

        // Keys are renderer indices, not track types; a renderer without a matching override still
        // gets a null entry, so the map always has three keys.
        types.forEach { type ->
            val trackInfo = findTrackInfo(playerEngine, type)
            trackInfoMap[type] = trackInfo
        }

        return trackInfoMap
    }

    private fun publishPlaybackInfo(playerEngine: PlayerEngine) {
        // The snapshot is built inside the coroutine on the main dispatcher, so it reflects state
        // when the coroutine runs rather than when the callback fired.
        playbackScope?.launch(Dispatchers.Main) {
            val playbackInfo = buildPlaybackInfo(playerEngine)
            currentPlaybackRepository.update(playbackInfo)
        }
    }
}
