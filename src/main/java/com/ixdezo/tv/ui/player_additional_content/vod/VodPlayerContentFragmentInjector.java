/*
 * Static setters that assign a VodPlayerContentFragment's timer manager, episode and season
 * widgets, and error handler, one field each. They write straight to the fields with no checks, so
 * a repeated call overwrites the previous value. The fragment sees each dependency only after its
 * setter has run.
 */
package com.ixdezo.tv.ui.player_additional_content.vod;

import com.ixdezo.tv.base.player.ControlGlueTimerManager;

import handler.ErrorHandler;

import widgets.EpisodeItemWidget;
import widgets.SeasonsItemWidget;

public abstract class VodPlayerContentFragmentInjector {
    public static void setControlGlueTimerManager(VodPlayerContentFragment vodPlayerContentFragment, ControlGlueTimerManager controlGlueTimerManager) {
        vodPlayerContentFragment.controlGlueTimerManager = controlGlueTimerManager;
    }

    public static void setEpisodeItemWidget(VodPlayerContentFragment vodPlayerContentFragment, EpisodeItemWidget episodeItemWidget) {
        vodPlayerContentFragment.episodeItemWidget = episodeItemWidget;
    }

    public static void setErrorHandler(VodPlayerContentFragment vodPlayerContentFragment, ErrorHandler errorHandler) {
        vodPlayerContentFragment.errorHandler = errorHandler;
    }

    public static void setSeasonsItemWidget(VodPlayerContentFragment vodPlayerContentFragment, SeasonsItemWidget seasonsItemWidget) {
        vodPlayerContentFragment.seasonsItemWidget = seasonsItemWidget;
    }
}
