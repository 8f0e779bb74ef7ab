/*
 * Callbacks used by a player content panel: checking whether an episode can play, opening details,
 * reporting player errors, and selecting a position or a channel.
 */
package com.ixdezo.tv.ui.player_additional_content;

import com.commonWildfire.dto.assets.TvEpisode;
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData;

import tv.oneplusone.player.core.error.PlayerError;

import channel.ChannelSelection;

public interface PlayerContentListener {
    boolean isEpisodePlayable(TvEpisode tvEpisode);

    void openDetails(GridAssetDetailNavigationData gridAssetDetailNavigationData);

    void handleError(PlayerError error);

    void selectPosition(int position);

    /** A channel chosen in the live panel, to play. */
    void selectChannel(ChannelSelection selection);
}
