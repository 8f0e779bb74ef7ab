/*
 * Gives the singleton graph a LastLocationProvider whose callback is a bound reference to
 * PlaybackDataSource.postLastLocation. The binding has no scope, so each injection gets a new
 * provider.
 */
package com.ixdezo.tv.player.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datasource.PlaybackDataSource
import provider.LastLocationProvider

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {
    /** The resume position goes to the Wildfire backend. */
    @Provides
    fun lastLocationProvider(playbackDataSource: PlaybackDataSource) =
        LastLocationProvider(playbackDataSource::postLastLocation)
}
