/*
 * Gathers the moves a live playback screen can make into live TV areas, the program guide and VOD
 * details. Each move takes a typed destination object, except one that accepts a ready-made
 * Fragment. Implementers also carry the Navigator contract through BaseNavigator.
 */
package com.ixdezo.tv.navigation.playback

import androidx.fragment.app.Fragment
import destination.Destination.LiveTvChannelDestination
import destination.Destination.LiveTvChannelsDestination
import destination.Destination.LiveTvDestination
import destination.Destination.LiveTvProgramsDestination
import destination.Destination.VodDetailsDestination

interface LivePlaybackDestinations : BaseNavigator {

    fun navigateToLive(destination: LiveTvDestination)

    fun navigateToGroup(destination: LiveTvChannelsDestination)

    fun navigateToChannel(destination: LiveTvChannelDestination)

    fun navigateToFragment(fragment: Fragment)

    fun navigateToEpg(destination: LiveTvProgramsDestination)

    fun navigateToDetails(assetDetails: VodDetailsDestination)
}
