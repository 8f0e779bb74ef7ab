/*
 * Connects stored player settings to the attached player engine. onPlayerAttached creates a fresh
 * coroutine scope, holds the engine weakly, builds a PlayerSettingApplier and subscribes to
 * Prepared events. onPlayerReleased unsubscribes, drops the engine and applier, and cancels the
 * scope. A Prepared event that follows onMediaSourceSet starts collecting the interactor's
 * settings flow. Each emission is applied on the main dispatcher: setting items go through the
 * applier and playback settings go to the engine. Audio track snapshots that arrive before attach
 * are held until an applier exists.
 */
package com.ixdezo.tv.player.settings

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import engine.PlayerEngine
import helper.TrackSelectorHelper
import interactor.PlayerSettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import plugin.PlayerPlugin
import setting.PlayerSetting
import snapshot.SettingsSnapshot
import speed.SettingSpeedManager
import tv.oneplusone.player.core.refactor.event.PlayerEvent
import tv.oneplusone.player.core.refactor.plugin.PluginType
import update.SettingsUpdate
import java.lang.ref.WeakReference

internal class SettingApplierPlugin(
    private val settingsInteractor: PlayerSettingsInteractor,
    private val trackSelectorHelper: TrackSelectorHelper,
    private val settingSpeedManager: SettingSpeedManager
) : PlayerPlugin {

    override val name: String = "SettingApplierPlugin"
    private val pluginType: PluginType = PluginType.SETTINGS
    /**
     * Null until onPlayerAttached, so before attach the `?.launch` in onPlayerEvent silently does
     * nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Because the reference is weak, get() may return null once the engine is collected, and the
     * playback-settings step is then skipped.
     */
    private var playerEngineRef: WeakReference<PlayerEngine>? = null
    private var settingApplier: PlayerSettingApplier? = null
    /**
     * Only the latest snapshot is kept: a second call before attach overwrites the first.
     */
    private var pendingSettings: SettingsSnapshot? = null

    // Settings are collected only on the first Prepared event after a media source is set
    private var mediaSourceReady = false

    private fun initScope() {
        // With SupervisorJob, one failing child does not cancel its siblings or the scope. A new
        // scope is made on each attach because a cancelled scope cannot launch again.
        scope = CoroutineScope(SupervisorJob())
    }

    override fun onPlayerReleased(exoPlayer: ExoPlayer) {
        super.onPlayerReleased(exoPlayer)
        playerEngineRef?.get()?.eventBus?.apply {
            removeListener(::onPlayerEvent)
        }
        playerEngineRef?.clear()
        playerEngineRef = null

        settingApplier = null
        scope?.cancel()
    }

    override fun onMediaSourceSet(
        playerEngine: PlayerEngine,
        mediaSource: MediaSource
    ) {
        super.onMediaSourceSet(playerEngine, mediaSource)
        mediaSourceReady = true
    }

    override fun onPlayerAttached(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {
        super.onPlayerAttached(exoPlayer, playerEngine)
        initScope()

        this.playerEngineRef = WeakReference(playerEngine)
        // Any snapshot queued before attach is applied to the new applier at once and then
        // cleared, so it is applied only once.
        settingApplier = PlayerSettingApplier(playerEngine, trackSelectorHelper).also { applier ->
            pendingSettings?.let {
                applier.setAudioTrackSelector(it)
                pendingSettings = null
            }
        }

        playerEngine.eventBus.subscribe(PlayerEvent.Prepared::class, ::onPlayerEvent)
    }

    fun SettingsUpdate.applySettings() {
        items().forEach { setting ->
            when (setting) {
                is PlayerSetting.Speed -> {
                    // Only speed values are remapped before they reach the applier; every other
                    // setting passes through unchanged. While the applier is null, items are
                    // dropped.
                    val correctedSpeed = settingSpeedManager.mapSpeed(setting.speed)
                    settingApplier?.onSelected(setting.copy(correctedSpeed))
                }
                else -> settingApplier?.onSelected(setting)
            }
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        super.onPlayerEvent(event)
        if (event is PlayerEvent.Prepared && mediaSourceReady) {
            scope?.launch {
                settingsInteractor.observeSettings()
                    .collect {
                        // Each emission gets its own main-thread coroutine, so applying settings
                        // never runs on the collector's thread.
                        launch(Dispatchers.Main) {
                            it.applySettings()
                            it.playbackSettings()?.let { settings ->
                                playerEngineRef?.get()?.applyPlaybackSettings(settings)
                            }
                        }
                    }
            }
            // Clearing the flag means later Prepared events start no further collector until a new
            // media source is set.
            mediaSourceReady = false
        }
    }

    fun setPendingSettings(settings: SettingsSnapshot) {
        // Applies the snapshot immediately when attached; otherwise the elvis branch stores it for
        // onPlayerAttached.
        settingApplier?.setAudioTrackSelector(settings)
            ?: run {
                pendingSettings = settings
            }
    }

    override val priority: Int
        get() = 0
}
