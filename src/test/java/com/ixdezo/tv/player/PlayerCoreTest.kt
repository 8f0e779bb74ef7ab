/*
 * Runs PlayerEngine under Robolectric with a SettingApplierPlugin and a CurrentPlaybackPlugin, and
 * checks that updates to PlayerSettingsInteractor reach ExoPlayer's playback speed and track
 * selector, and that the repository gets the playback info. Before each test, prepare merges ten
 * seconds of silence with a SubRip side track labelled English and a raw audio side track labelled
 * Deutsch, then drives the main looper until the player is ready. The engine's player only moves
 * when the main looper runs, so each check goes through idleUntil. One test builds a second engine
 * to show that settings chosen before setMediaSource are applied on prepare.
 */
package com.ixdezo.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import com.ixdezo.tv.player.settings.CurrentPlaybackPlugin
import com.ixdezo.tv.player.settings.SettingApplierPlugin
import engine.PlayerConfig
import engine.PlayerEngine
import helper.TrackSelectorHelper
import interactor.PlayerSettingsInteractor
import java.io.File
import model.SelectableSetting
import model.VideoQuality
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.CurrentPlaybackRepository
import setting.PlayerSetting
import snapshot.SettingsSnapshot
import speed.SettingSpeedManager
import update.SettingsUpdate

@RunWith(RobolectricTestRunner::class)
class PlayerCoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val settings = PlayerSettingsInteractor()
    private val repository = CurrentPlaybackRepository()
    private val plugin = SettingApplierPlugin(settings, TrackSelectorHelper(), SettingSpeedManager())
    private val engine = PlayerEngine(context, listOf(plugin, CurrentPlaybackPlugin(repository)))

    /**
     * Tries up to 300 times, idling the main looper and sleeping 10 ms between tries (about three
     * seconds), then fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        error("timed out")
    }

    // A sample file as a side track: subtitles, or a labelled track of another kind.
    private fun sideTrack(name: String, mime: String, label: String): SingleSampleMediaSource {
        // Each side track is written with the same one-cue text, whatever its MIME type.
        val file = File(context.cacheDir, name).apply { writeText("1\n00:00:00,000 --> 00:00:01,000\nHi\n") }
        val config = MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(file))
            .setMimeType(mime).setLabel(label).setId("url-$name").build()
        return SingleSampleMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(config, C.TIME_UNSET)
    }

    @Before
    fun prepare() {
        // SilenceMediaSource takes microseconds, so 10_000_000 is ten seconds.
        val source = MergingMediaSource(
            SilenceMediaSource(10_000_000),
            sideTrack("en.srt", MimeTypes.APPLICATION_SUBRIP, "English"),
            sideTrack("de.raw", MimeTypes.AUDIO_RAW, "Deutsch"),
        )
        engine.setMediaSource(source, PlayerConfig("silence"))
        // Waiting for STATE_READY lets the tracks be known before any setting is applied.
        idleUntil { engine.player.playbackState == Player.STATE_READY }
    }

    @After
    fun release() = engine.release()

    @Test
    fun settingsReachExoPlayerAfterPrepared() {
        // A video group made up here, not one of the player's tracks; the test checks only that
        // its override is stored as given.
        val video = TrackSelectionOverride(TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build()), 0)
        plugin.setPendingSettings(SettingsSnapshot("asset", true))
        settings.update(
            SettingsUpdate(
                listOf(
                    PlayerSetting.Speed(1.4f),
                    SelectableSetting.Quality("720p", VideoQuality.Selected(0), video),
                    SelectableSetting.Subtitles("English", "English"),
                    SelectableSetting.Audio("Deutsch"),
                )
            )
        )
        // Speed 1.4 is asked for, but the check waits for 1.5, the speed the settings path turns
        // it into.
        idleUntil { engine.player.playbackParameters.speed == 1.5f }
        val parameters = engine.trackSelector.parameters
        assertEquals(video, parameters.overrides[video.mediaTrackGroup])
        val types = parameters.overrides.values.map { it.type }
        assertTrue(C.TRACK_TYPE_TEXT in types && C.TRACK_TYPE_AUDIO in types)
        // English is chosen by label, and the engine's config then points at the English side
        // track, whose id ends in "url-en.srt".
        assertTrue(engine.config?.subtitleInfo?.url!!.endsWith("url-en.srt"))

        // An empty id with the "Off" label disables the text track type rather than overriding a
        // track.
        settings.update(SettingsUpdate(listOf(SelectableSetting.Subtitles("", "Off"))))
        idleUntil { C.TRACK_TYPE_TEXT in engine.trackSelector.parameters.disabledTrackTypes }
        // VideoQuality.Selected(-1) ("Auto") removes the video override instead of setting one.
        settings.update(SettingsUpdate(listOf(SelectableSetting.Quality("Auto", VideoQuality.Selected(-1), video))))
        idleUntil { engine.trackSelector.parameters.overrides[video.mediaTrackGroup] == null }
    }

    @Test
    fun settingsChosenBeforePrepareAreAppliedAsAWhole() {
        // A second interactor and engine, so that both settings are chosen before any media source
        // is set.
        val chosen = PlayerSettingsInteractor()
        val other = PlayerEngine(context, listOf(SettingApplierPlugin(chosen, TrackSelectorHelper(), SettingSpeedManager())))
        chosen.update(SettingsUpdate(listOf(PlayerSetting.Speed(1.5f))))
        chosen.update(SettingsUpdate(listOf(SelectableSetting.Subtitles("", "Off"))))
        other.setMediaSource(SilenceMediaSource(10_000_000), PlayerConfig("silence"))
        idleUntil {
            // Both settings must hold at once, so the later update cannot have replaced the
            // earlier one.
            other.player.playbackParameters.speed == 1.5f &&
                C.TRACK_TYPE_TEXT in other.trackSelector.parameters.disabledTrackTypes
        }
        // Released here because the @After method releases only the shared engine.
        other.release()
    }

    @Test
    fun playbackInfoIsPublishedWhenTracksChange() {
        // The info is only published once the tracks change after prepare, so it may still be null
        // at first.
        idleUntil { repository.playbackInfo.value != null }
        assertEquals(engine.config, repository.playbackInfo.value?.config)
        // The merged source has three parts, and three track keys, 0 to 2, are expected.
        assertEquals(setOf(0, 1, 2), repository.playbackInfo.value?.tracks?.keys)
    }
}
