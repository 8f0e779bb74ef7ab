/*
 * A WorkerFactory that builds only VideoPreloadWorker, matching it by class name, and returns null
 * for any other name.
 */
package com.ixdezo.tv.player.vast.cache

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.Lazy
import javax.inject.Inject

/**
 * Lets WorkManager build VideoPreloadWorker with the app's cache, made on first use; other workers
 * get the default.
 */
class VideoPreloadWorkerFactory @Inject constructor(private val cacheProvider: Lazy<PreCacheProvider>) : WorkerFactory() {
    /**
     * cacheProvider.get() runs only when a preload worker is built, so other workers never create
     * the cache; dagger.Lazy returns the same instance on later calls.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == VideoPreloadWorker::class.java.name) VideoPreloadWorker(appContext, workerParameters, cacheProvider.get()) else null
}
