/*
 * Supplies WorkManager's configuration, with the Hilt-injected VideoPreloadWorkerFactory creating
 * its workers.
 */
package com.ixdezo.tv

import android.app.Application
import androidx.work.Configuration
import com.ixdezo.tv.player.vast.cache.VideoPreloadWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class TvApplication : Hilt_TvApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: VideoPreloadWorkerFactory

    /**
     * A getter, so each read builds a new Configuration around the same factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
