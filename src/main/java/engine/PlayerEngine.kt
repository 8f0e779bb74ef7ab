/*
 * Builds one Media3 ExoPlayer and runs plugins on it. PlayerEngine owns the player, its track
 * selector, an event bus and a speed controller. setMediaSource stores the config, shows the
 * source to the plugins and prepares the player. The first READY after that posts Prepared and
 * tells the plugins, track changes go to the plugins, and release tells the plugins before freeing
 * the player.
 */
package engine

import android.content.Context
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import plugin.PlayerPlugin
import tv.oneplusone.player.core.refactor.event.PlayerEvent

/** What is played: the stream and its current subtitles. */
data class PlayerConfig(val url: String, val subtitleInfo: SubtitleInfo = SubtitleInfo())

/** url: the subtitle file; a side-loaded subtitle track carries it as its Format id. */
data class SubtitleInfo(val url: String? = null)

/**
 * Sets the playback speed directly on the given player.
 */
class SpeedController(private val player: Player) {
    fun setSpeed(speed: Float) = player.setPlaybackSpeed(speed)
}

/** Player events to the listeners of each event type. */
class PlayerEventBus {
    /**
     * Copy-on-write list, so subscribing or removing during a post does not disturb the iteration
     * under way.
     */
    private val listeners = CopyOnWriteArrayList<Pair<KClass<out PlayerEvent>, (PlayerEvent) -> Unit>>()

    fun subscribe(type: KClass<out PlayerEvent>, listener: (PlayerEvent) -> Unit) {
        // Adding the same listener twice makes it run twice per event.
        listeners += type to listener
    }

    fun removeListener(listener: (PlayerEvent) -> Unit) {
        // Removes every pairing of that listener, whatever its type. Matching uses lambda
        // equality, so the same instance must be passed.
        listeners.removeAll { it.second == listener }
    }

    /**
     * A listener runs for every event that is an instance of its type. Subscribing with a
     * supertype such as PlayerEvent::class therefore receives every event.
     */
    fun post(event: PlayerEvent) = listeners.filter { it.first.java.isInstance(event) }.forEach { it.second(event) }
}

/**
 * The player core: one Media3 ExoPlayer with its track selector, and the plugins that run on it
 * (attached by priority, told of the media source, readiness and track changes, released with it).
 */
class PlayerEngine(context: Context, plugins: List<PlayerPlugin>) : Player.Listener {
    val trackSelector = DefaultTrackSelector(context)
    val player: ExoPlayer = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    val eventBus = PlayerEventBus()
    val speedController = SpeedController(player)
    var config: PlayerConfig? = null
        private set
    /**
     * Sorted ascending by priority, so lower values are attached and notified first. Equal
     * priorities keep their list order, since sortedBy is stable.
     */
    private val plugins = plugins.sortedBy { it.priority }
    /**
     * Marks whether the current source has reached READY once, so Prepared fires once per source
     * and not after every rebuffer.
     */
    private var prepared = false

    init {
        // The engine registers as a listener before plugins attach.
        player.addListener(this)
        this.plugins.forEach { it.onPlayerAttached(player, this) }
    }

    fun setMediaSource(mediaSource: MediaSource, config: PlayerConfig) {
        this.config = config
        // Cleared before loading the new source, so that source's first READY counts as
        // preparation.
        prepared = false
        player.setMediaSource(mediaSource)
        // Plugins see the source before prepare, so they can set up before loading starts.
        plugins.forEach { it.onMediaSourceSet(this, mediaSource) }
        player.prepare()
    }

    fun updateConfig(config: PlayerConfig) {
        // Only replaces the stored config; the source playing now is not reloaded.
        this.config = config
    }

    fun onSettingSelected() = eventBus.post(PlayerEvent.SettingSelected)

    fun applyPlaybackSettings(parameters: PlaybackParameters) {
        player.playbackParameters = parameters
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // For example, READY, BUFFERING, READY posts Prepared and notifies plugins only at the
        // first READY.
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true
            eventBus.post(PlayerEvent.Prepared)
            plugins.forEach { it.onPlayerEngineReady(this) }
        }
    }

    override fun onTracksChanged(tracks: Tracks) = plugins.forEach { it.onTracksChanged(this, tracks) }

    fun release() {
        // Plugins are told first, while the player is still usable.
        plugins.forEach { it.onPlayerReleased(player) }
        player.release()
    }
}
