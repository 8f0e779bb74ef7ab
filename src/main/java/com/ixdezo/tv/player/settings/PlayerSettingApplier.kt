/*
 * Applies a setting picked from a settings menu to the player engine. If the engine has no config,
 * nothing happens. Otherwise the engine is notified first, and then the setting is dispatched by
 * kind. Speed goes to the speed controller, quality and subtitles go through the track selector
 * helper, and audio goes to an audio track selector supplied from outside.
 */
package com.ixdezo.tv.player.settings

import audio.AudioTrackSelector
import engine.PlayerEngine
import helper.TrackSelectorHelper
import model.SelectableSetting
import model.VideoQuality
import timber.log.Timber
import tv.oneplusone.player.core.listener.SettingsActionListener

class PlayerSettingApplier(
    private val playerEngine: PlayerEngine,
    private val trackSelectorHelper: TrackSelectorHelper,
) : SettingsActionListener {
    /**
     * Stays null until setAudioTrackSelector supplies one; while it is null, audio selections are
     * only logged.
     */
    private var audioTrackSelector: AudioTrackSelector? = null

    override fun onSelected(selectableSetting: SelectableSetting) {
        val config = playerEngine.config
        // A missing config drops the selection entirely, including the onSettingSelected
        // notification.
        if (config == null) return
        playerEngine.onSettingSelected()

        when (selectableSetting) {
            is SelectableSetting.Speed -> {
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.value}")
                // A speed setting with an empty label is logged but does not change the speed.
                if (selectableSetting.label != "") {
                    playerEngine.speedController.setSpeed(selectableSetting.value)
                }
            }
            is SelectableSetting.Quality -> {
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.label}")
                // An index of -1 resets the video track selection
                if ((selectableSetting.quality as? VideoQuality.Selected)?.index == -1) {
                    trackSelectorHelper.resetVideoSelection(playerEngine.trackSelector)
                } else {
                    // Any other quality, including kinds that are not Selected, selects the track
                    // carried by the setting.
                    trackSelectorHelper.selectVideo(selectableSetting.track, playerEngine.trackSelector)
                }
            }
            is SelectableSetting.Subtitles -> {
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.title}")
                playerEngine.config?.let {
                    // An empty label turns subtitles off instead of selecting a track.
                    if (selectableSetting.label == "") {
                        trackSelectorHelper.disableSubtitles(playerEngine.trackSelector)
                    } else {
                        val trackSelectorParameters = playerEngine.trackSelector.parameters

                        val subtitles =
                            trackSelectorHelper.getSubtitleTracks(
                                parameters = trackSelectorParameters,
                                tracks = playerEngine.player.currentTracks,
                            )
                        // Matching is by label against the tracks the helper derives from the
                        // current parameters and tracks; if nothing matches, neither the config
                        // nor the selection changes.
                        val newSubtitle = subtitles.firstOrNull { it.label == selectableSetting.label }
                        if (newSubtitle != null && newSubtitle.label != "") {
                            // The matched track's id replaces the subtitle url in a copied config,
                            // so the engine config records the chosen subtitle before the track is
                            // selected.
                            val newConfig =
                                it.copy(
                                    subtitleInfo =
                                        it.subtitleInfo
                                            .copy(
                                                url = newSubtitle.id,
                                            ),
                                )
                            playerEngine.updateConfig(newConfig)
                            Timber.d("applySubtitles() : $newSubtitle -> ${newSubtitle.label}")
                            trackSelectorHelper.selectSubtitles(
                                label = newSubtitle.label,
                                trackSelector = playerEngine.trackSelector,
                                tracks = playerEngine.player.currentTracks,
                            )
                        }
                    }
                }
            }
            is SelectableSetting.Audio -> {
                Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.label} active=${audioTrackSelector != null}")
                audioTrackSelector?.select(selectableSetting.label, playerEngine.player)
            }
            else -> Timber.d("onSelected() : $selectableSetting -> ${selectableSetting.javaClass.simpleName}")
        }
    }

    /**
     * Passing null detaches the selector, after which audio selections are logged and otherwise
     * ignored.
     */
    fun setAudioTrackSelector(audioTrackSelector: AudioTrackSelector?) {
        this.audioTrackSelector = audioTrackSelector
    }
}
