package com.ixdezo.tv.player.settings

import N1.v_2
import audio.AudioTrackSelector
import engine.PlayerEngine
import helper.TrackSelectorHelper
import model.SelectableSetting
import model.VideoQuality
import tv.oneplusone.player.core.listener.SettingsActionListener

class PlayerSettingApplier(
    private val playerEngine: PlayerEngine,
    private val trackSelectorHelper: TrackSelectorHelper,
) : SettingsActionListener {
    private var audioTrackSelector: AudioTrackSelector? = null

    override fun onSelected2(selectableSetting: SelectableSetting) {
        val player = playerEngine.config
        // With no config the setting is ignored and onSettingSelected() is never called.
        if (player == null) return
        playerEngine.onSettingSelected()

        when (selectableSetting) {
            is SelectableSetting.Speed -> {
                ei.a.a("onSelected() : $selectableSetting -> ${selectableSetting.value}")
                // An empty label leaves the current speed unchanged.
                if (selectableSetting.label != "") {
                    playerEngine.speedController.setSpeed(selectableSetting.value)
                }
            }
            is SelectableSetting.Quality -> {
                ei.a.a("onSelected() : $selectableSetting -> ${selectableSetting.label}")
                // An index of -1 resets the video track selection
                if ((selectableSetting.quality as? VideoQuality.Selected)?.index == -1) {
                    trackSelectorHelper.resetVideoSelection(playerEngine.trackSelector)
                } else {
                    trackSelectorHelper.selectVideo(selectableSetting.track, playerEngine.trackSelector)
                }
            }
            is SelectableSetting.Subtitles -> {
                ei.a.a("onSelected() : $selectableSetting -> ${selectableSetting.title}")
                playerEngine.config?.let {
                    // An empty label means "off" and disables subtitles.
                    if (selectableSetting.label == "") {
                        trackSelectorHelper.disableSubtitles(playerEngine.trackSelector)
                    } else {
                        val trackSelectorParameters = (playerEngine.trackSelector as v_2).o()

                        val subtitles =
                            trackSelectorHelper.getSubtitleTracks(
                                parameters = trackSelectorParameters,
                            )
                        // Matches the first track with the same label; if none matches, neither
                        // the config nor the selection changes.
                        val newSubtitle = subtitles.firstOrNull { it.label == selectableSetting.label }
                        if (newSubtitle != null && newSubtitle.label != "") {
                            val newConfig =
                                it.copy(
                                    subtitleInfo =
                                        it.subtitleInfo
                                            .copy(
                                                url = newSubtitle.label,
                                            ),
                                )
                            // The config is updated before the track is selected, so the engine's
                            // config holds the new subtitle first.
                            playerEngine.updateConfig(newConfig)
                            ei.a.a("applySubtitles() : $newSubtitle -> ${newSubtitle.label}")
                            trackSelectorHelper.selectSubtitles(
                                label = newSubtitle.label,
                                trackSelector = playerEngine.trackSelector,
                            )
                        }
                    }
                }
            }
            is SelectableSetting.Audio -> {
                ei.a.a("onSelected() : $selectableSetting -> ${selectableSetting.label} active=${audioTrackSelector != null}")
                // Ignored until setAudioTrackSelector supplies a selector; the log shows whether
                // one is set.
                audioTrackSelector?.select(selectableSetting.label, playerEngine.player)
            }
            else -> ei.a.a("onSelected() : $selectableSetting -> ${selectableSetting.javaClass.simpleName}")
        }
    }

    /**
     * Passing null stops audio selections from being applied.
     */
    fun setAudioTrackSelector(audioTrackSelector: AudioTrackSelector?) {
        this.audioTrackSelector = audioTrackSelector
    }
}
