// Stand-in for the analytics backend (Firebase Analytics is not served here): logs each event through Timber.
package com.ixdezo.tv.analytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LogAnalyticsTracker @Inject constructor() : AnalyticsTracker {
    override fun logScreen(screenName: String) {
        Timber.tag("Analytics").i("screen %s", screenName)
    }
}

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsTrackerModule {
    @Binds
    fun bindAnalyticsTracker(tracker: LogAnalyticsTracker): AnalyticsTracker
}
