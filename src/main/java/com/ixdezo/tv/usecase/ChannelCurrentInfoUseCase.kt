/*
 * Caches the current programme of each channel in memory for the process lifetime, since the class
 * is a singleton. A load stores the first programme returned for the channel. An empty result or a
 * failure leaves any earlier entry in place, and the Completable still completes.
 */
package com.ixdezo.tv.usecase

import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.tv.ui.main.grid.adapters.preview.ChannelBasePreview
import datasource.LiveDataSource
import io.reactivex.Completable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** Loads the programme on now of a channel and keeps it for the channel's info; a failed load leaves it unknown. */
@Singleton
class ChannelCurrentInfoUseCase @Inject constructor(private val liveDataSource: LiveDataSource) {
    /**
     * Concurrent because loads finish on Rx threads while readers may be on the main thread.
     */
    private val programs = ConcurrentHashMap<String, Program>()

    fun loadCurrentInfo(preview: ChannelBasePreview.ChannelPreview): Completable =
        liveDataSource.requestCurrentPrograms(listOf(preview.id))
            .doOnSuccess { list -> list.firstOrNull()?.let { programs[preview.id] = it } }
            .ignoreElement()
            .onErrorComplete()

    /**
     * Returns null until a load for that channel has succeeded.
     */
    fun currentProgram(channelId: String): Program? = programs[channelId]
}
