/*
 * Adapts the fragment into a (TvShowWrapper) -> Unit callback, so every invocation passes the
 * received show straight to its observeSeasonsState.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import uimodels.TvShowWrapper

internal class ObserveContentSeasonsFunction(private val fragment: VodPlayerContentFragment) : Function1<TvShowWrapper, Unit> {
    override fun invoke(tvShow: TvShowWrapper) {
        handleSeasonsState(tvShow)
    }

    fun handleSeasonsState(tvShow: TvShowWrapper) {
        fragment.observeSeasonsState(tvShow)
    }
}
