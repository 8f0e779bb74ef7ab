/*
 * A plain Fragment base with no injection annotations. Its collaborators are lateinit vars that
 * code outside the class must set, so reading one before it is set throws
 * UninitializedPropertyAccessException. Subclasses share the whole set, from player and stream
 * control to subtitles, quality, analytics and logging.
 */
package com.ixdezo.tv.base.player.playback

import adapters.AdapterHolder
import androidx.fragment.app.Fragment
import callbacks.PlaybackCallback
import com.ixdezo.tv.analytics.AnalyticsTracker
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.player.settings.SettingApplierPlugin
import com.ixdezo.tv.ui.live.LiveUiController
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import errors.ErrorHandler
import events.PlaybackEventListener
import logging.PlaybackLogger
import network.NetworkMonitor
import playback.PlaybackHelper
import player.PlayerController
import quality.QualityController
import state.PlayerStateStore
import streams.StreamResolver
import subtitles.SubtitleController
import tracking.TimeTracker

/**
 * Base of the playback screens; PlaybackFragmentInjector sets these fields.
 */
abstract class AbstractPlaybackFragment : Fragment() {
    /**
     * There is no default, so a subclass must not read this or its siblings in its constructor or
     * field initialisers.
     */
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var playbackHelper: PlaybackHelper
    lateinit var timerManager: ControlGlueTimerManager
    lateinit var playbackCallback: PlaybackCallback
    lateinit var playerController: PlayerController
    lateinit var menuController: MenuNavigationController
    lateinit var errorHandler: ErrorHandler
    lateinit var eventListener: PlaybackEventListener
    lateinit var liveUiController: LiveUiController
    lateinit var streamResolver: StreamResolver
    lateinit var adapterHolder: AdapterHolder
    lateinit var timeTracker: TimeTracker
    lateinit var subtitleController: SubtitleController
    lateinit var qualityController: QualityController
    /**
     * Internal, so only code in this module can read or set it, unlike the other fields, which are
     * public.
     */
    internal lateinit var settingApplier: SettingApplierPlugin
    lateinit var playerStateStore: PlayerStateStore
    lateinit var networkMonitor: NetworkMonitor
    lateinit var playbackLogger: PlaybackLogger
}
