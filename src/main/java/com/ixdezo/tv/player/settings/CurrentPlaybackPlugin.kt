package com.ixdezo.tv.player.settings

import androidx.media3.exoplayer.ExoPlayer
import engine.PlayerEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.a0
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import N1.n
import N1.v_2
import playback.PlaybackInfo
import plugin.PlayerPlugin
import q1.E
import repository.CurrentPlaybackRepository
import tv.oneplusone.player.core.refactor.plugin.PluginType

class CurrentPlaybackPlugin(
    private val currentPlaybackRepository: CurrentPlaybackRepository,
) : PlayerPlugin {
    override val playbackIndex: Int = 0
    /**
     * Null until onAttach, so any publish before attach is dropped.
     */
    private var playbackScope: CoroutineScope? = null

    private val pluginType = PluginType.A
    override val name: String = "CurrentPlaybackPlugin"

    override fun onAttach(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {
        super.onAttach(exoPlayer, playerEngine)
        // SupervisorJob keeps one failed repository update from cancelling the scope for later
        // publishes.
        playbackScope = CoroutineScope(SupervisorJob())
    }

    override fun onRelease(exoPlayer: ExoPlayer) {
        super.onRelease(exoPlayer)
        // The scope is cancelled but not cleared, so publishes after release start already
        // cancelled and never reach the repository.
        playbackScope?.cancel()
    }

    override fun onPlayerEngineReady(playerEngine: PlayerEngine) {
        super.onPlayerEngineReady(playerEngine)
        publishPlaybackInfo(playerEngine)
    }

    override fun onTracksChanged(playerEngine: PlayerEngine, tracks: E) {
        super.onTracksChanged(playerEngine, tracks)
        publishPlaybackInfo(playerEngine)
    }

    private fun buildPlaybackInfo(playerEngine: PlayerEngine): PlaybackInfo {
        val config = playerEngine.config
        val volume = playerEngine.playbackState?.f()?.a
        // Throws ClassCastException if the engine's track selector is not a v_2.
        val trackSelector = playerEngine.trackSelector as v_2
        val parameters = trackSelector.o()
        val trackInfo = buildTrackInfoMap(playerEngine)

        return PlaybackInfo(
            config = config,
            volume = volume,
            parameters = parameters,
            tracks = trackInfo,
        )
    }

    private fun findTrackInfo(playerEngine: PlayerEngine, trackType: Int): n.f? {
        val trackSelector = playerEngine.trackSelector as v_2
        val parameters = trackSelector.o()
        // Null when there are no parameters or no entry for this track type.
        return parameters?.f(trackType)?.let { playerEngine.trackSelector.L().i(trackType, it) }
    }

    /**
     * The map always holds keys 0, 1 and 2, with null values where findTrackInfo finds nothing.
     */
    private fun buildTrackInfoMap(playerEngine: PlayerEngine): Map<Int, n.f?> {
        val trackInfoMap = mutableMapOf<Int, n.f?>()

        // Renderer indices whose selection overrides are reported
        val types = listOf(0, 1, 2)

        types.forEach { type ->
            val trackInfo = findTrackInfo(playerEngine, type)
            trackInfoMap[type] = trackInfo
        }

        return trackInfoMap
    }

    private fun publishPlaybackInfo(playerEngine: PlayerEngine) {
        // The info is built inside the coroutine, so it reflects the engine state when the
        // coroutine runs, not when this was called.
        playbackScope?.launch(a0.c()) {
            val playbackInfo = buildPlaybackInfo(playerEngine)
            currentPlaybackRepository.update(playbackInfo)
        }
    }
}
