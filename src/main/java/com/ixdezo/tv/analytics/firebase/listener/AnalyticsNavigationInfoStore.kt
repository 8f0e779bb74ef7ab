/*
 * A Hilt singleton that holds the last navigation and its VOD group id together in one State.
 */
package com.ixdezo.tv.analytics.firebase.listener

import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the last saved navigation info. */
@Singleton
class AnalyticsNavigationInfoStore @Inject constructor() {
    /**
     * Volatile and replaced whole, so a reader on any thread sees an info and an id that match.
     */
    @Volatile
    var state = State()
        private set

    fun saveNavigationInfo(info: AnalyticsNavigationInfoModel) {
        state = State(info, info.vodItemGroupId)
    }

    data class State(val navigationInfo: AnalyticsNavigationInfoModel? = null, val vodItemGroupId: String? = null)
}
