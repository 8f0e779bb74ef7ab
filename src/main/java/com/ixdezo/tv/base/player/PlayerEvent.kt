/*
 * Sealed set of player events, all tagged PlayActionMarker: a play request with autoplay flag, and
 * a next-series prompt for an episode.
 */
package com.ixdezo.tv.base.player

import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.play.PlayableInfo
import marker.PlayActionMarker

sealed class PlayerEvent : PlayActionMarker {
    abstract class PlayerEventBase protected constructor() : PlayerEvent()

    class PlayRequest(
        val info: PlayableInfo,
        val autoPlay: Boolean
    ) : PlayerEvent()

    data class ShowNextSeriesView(
        val playbackData: TvEpisode
    ) : PlayerEvent()
}
