/*
 * The VOD panel's entry point: it inherits the shared parts and adds the timer manager, the
 * episode and season widgets and the error handler, then sets them all on the panel.
 * VodPlayerContentModule provides the error handler in the same fragment component, and it is
 * unscoped, so each request gets a new instance.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.ui.player_additional_content.PlayerContentFragmentParts
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import handler.ErrorHandler
import widgets.EpisodeItemWidget
import widgets.SeasonsItemWidget

/**
 * Injects VodPlayerContentFragment, whose Hilt base is Hilt_VodPlayerContentFragment: the panel's
 * parts through PlayerContentFragmentInjector, its own through VodPlayerContentFragmentInjector.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface VodPlayerContentFragment_GeneratedInjector : PlayerContentFragmentParts {
    fun controlGlueTimerManager(): ControlGlueTimerManager
    fun episodeItemWidget(): EpisodeItemWidget
    fun errorHandler(): ErrorHandler
    fun seasonsItemWidget(): SeasonsItemWidget

    fun injectVodPlayerContentFragment(fragment: VodPlayerContentFragment) {
        // The shared parts go first, then the VOD panel's own parts through its own injector.
        injectParts(fragment)
        VodPlayerContentFragmentInjector.setControlGlueTimerManager(fragment, controlGlueTimerManager())
        VodPlayerContentFragmentInjector.setEpisodeItemWidget(fragment, episodeItemWidget())
        VodPlayerContentFragmentInjector.setErrorHandler(fragment, errorHandler())
        VodPlayerContentFragmentInjector.setSeasonsItemWidget(fragment, seasonsItemWidget())
    }
}

/** The panel's error handler. The panel shows its load errors itself (a retry), so it has nothing to add. */
@Module
@InstallIn(FragmentComponent::class)
object VodPlayerContentModule {
    @Provides
    fun errorHandler(): ErrorHandler = object : ErrorHandler {}
}
