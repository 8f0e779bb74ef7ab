/*
 * Default methods for navigation analytics. The two onNavigationEvent overloads hand an info model
 * to logNavigationEvent, or a ready event to sendScreenNavigationEvent, and the getters read
 * single fields of a model unchanged. An implementer supplies the store that keeps the last
 * navigation and the EventLogger that sends events. shouldLogVodItemGroupIdEvent is true for a
 * model id "a" against a kept null, and false for null against null.
 */
package com.ixdezo.tv.analytics.firebase.listener

import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel
import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel.NavigationType
import com.ixdezo.tv.analytics.model.ScreenNavigationEventModel

/** Turns navigations into screen navigation events and keeps the last navigation info. */
interface AnalyticsNavigationEventListener {
    val navigationInfoStore: AnalyticsNavigationInfoStore
    val eventLogger: EventLogger

    suspend fun onNavigationEvent(analyticsNavigationInfoModel: AnalyticsNavigationInfoModel) =
        logNavigationEvent(analyticsNavigationInfoModel)

    suspend fun onNavigationEvent(screenNavigationEventModel: ScreenNavigationEventModel) =
        sendScreenNavigationEvent(screenNavigationEventModel)

    fun getNameLocation(model: AnalyticsNavigationInfoModel) = model.nameLocation

    fun getGoToPageId(model: AnalyticsNavigationInfoModel) = model.goToPageId

    fun getCurrentPageLocation(model: AnalyticsNavigationInfoModel) = model.currentPageLocation

    fun getTypeLocation(navigationType: NavigationType) = navigationType

    /** True when the navigation leads into another VOD item group than the kept one. */
    fun shouldLogVodItemGroupIdEvent(model: AnalyticsNavigationInfoModel, vodItemGroupId: String?) =
        model.vodItemGroupId != vodItemGroupId

    /** Sends the events to the analytics backend. */
    interface EventLogger {
        suspend fun logScreenNavigationEvent(event: ScreenNavigationEventModel)
    }
}
