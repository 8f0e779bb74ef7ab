package com.ixdezo.tv.base.player.playback;

import playback.PlaybackHelper;

import adapters.AdapterHolder;

import callbacks.PlaybackCallback;

import com.ixdezo.tv.analytics.AnalyticsTracker;
import com.ixdezo.tv.base.player.ControlGlueTimerManager;
import com.ixdezo.tv.player.settings.SettingApplierPlugin;
import com.ixdezo.tv.ui.live.LiveUiController;
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController;

import events.PlaybackEventListener;

import player.PlayerController;
import errors.ErrorHandler;
import streams.StreamResolver;
import tracking.TimeTracker;
import subtitles.SubtitleController;
import quality.QualityController;
import state.PlayerStateStore;
import network.NetworkMonitor;
import logging.PlaybackLogger;

/**
 * Sets the eighteen injectable fields of AbstractPlaybackFragment one per method. Each assigns
 * directly, with no null check, so the fields must not be private. A repeated call overwrites the
 * earlier value.
 */
public abstract class PlaybackFragmentInjector {

    /**
     * Injects the field 'analyticsTracker' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setAnalyticsTracker(
            final AbstractPlaybackFragment instance, final AnalyticsTracker object) {
        // Nothing here fixes the order of the setters. Until its own setter runs, each field keeps
        // whatever value it already had.
        instance.analyticsTracker = object;
    }

    /**
     * Injects the field 'playbackHelper' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setPlaybackHelper(
            final AbstractPlaybackFragment instance, final PlaybackHelper object) {
        instance.playbackHelper = object;
    }

    /**
     * Injects the field 'timerManager' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setTimerManager(
            final AbstractPlaybackFragment instance, final ControlGlueTimerManager object) {
        instance.timerManager = object;
    }

    /**
     * Injects the field 'playbackCallback' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setPlaybackCallback(
            final AbstractPlaybackFragment instance, final PlaybackCallback object) {
        // playbackCallback and eventListener are separate fields of different types, and setting
        // one leaves the other untouched.
        instance.playbackCallback = object;
    }

    /**
     * Injects the field 'playerController' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setPlayerController(
            final AbstractPlaybackFragment instance, final PlayerController object) {
        instance.playerController = object;
    }

    /**
     * Injects the field 'menuController' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setMenuController(
            final AbstractPlaybackFragment instance, final MenuNavigationController object) {
        instance.menuController = object;
    }

    /**
     * Injects the field 'errorHandler' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setErrorHandler(
            final AbstractPlaybackFragment instance, final ErrorHandler object) {
        instance.errorHandler = object;
    }

    /**
     * Injects the field 'eventListener' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setEventListener(
            final AbstractPlaybackFragment instance, final PlaybackEventListener object) {
        instance.eventListener = object;
    }

    /**
     * Injects the field 'liveUiController' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setLiveUiController(
            final AbstractPlaybackFragment instance, final LiveUiController object) {
        instance.liveUiController = object;
    }

    /**
     * Injects the field 'streamResolver' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setStreamResolver(
            final AbstractPlaybackFragment instance, final StreamResolver object) {
        instance.streamResolver = object;
    }

    /**
     * Injects the field 'adapterHolder' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setAdapterHolder(
            final AbstractPlaybackFragment instance, final AdapterHolder object) {
        // This is AdapterHolder from package adapters, a different type from the
        // PlaybackAdapterHolder interface in base.player.adapter.
        instance.adapterHolder = object;
    }

    /**
     * Injects the field 'timeTracker' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setTimeTracker(
            final AbstractPlaybackFragment instance, final TimeTracker object) {
        instance.timeTracker = object;
    }

    /**
     * Injects the field 'subtitleController' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setSubtitleController(
            final AbstractPlaybackFragment instance, final SubtitleController object) {
        instance.subtitleController = object;
    }

    /**
     * Injects the field 'qualityController' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setQualityController(
            final AbstractPlaybackFragment instance, final QualityController object) {
        instance.qualityController = object;
    }

    /**
     * Injects the field 'settingApplier' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setSettingApplier(
            final AbstractPlaybackFragment instance, final SettingApplierPlugin object) {
        instance.settingApplier = object;
    }

    /**
     * Injects the field 'playerStateStore' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setPlayerStateStore(
            final AbstractPlaybackFragment instance, final PlayerStateStore object) {
        instance.playerStateStore = object;
    }

    /**
     * Injects the field 'networkMonitor' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setNetworkMonitor(
            final AbstractPlaybackFragment instance, final NetworkMonitor object) {
        instance.networkMonitor = object;
    }

    /**
     * Injects the field 'playbackLogger' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setPlaybackLogger(
            final AbstractPlaybackFragment instance, final PlaybackLogger object) {
        instance.playbackLogger = object;
    }
}
