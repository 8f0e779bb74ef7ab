/*
 * Builds a screen navigation event from the navigation info and may store that info in
 * navigationInfoStore. It then logs the event to debug output and sends it through eventLogger.
 */
package com.ixdezo.tv.analytics.firebase.listener

import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel
import com.ixdezo.tv.analytics.model.ScreenNavigationEventModel
import timber.log.Timber

internal suspend fun AnalyticsNavigationEventListener.logNavigationEvent(analyticsNavigationInfoModel: AnalyticsNavigationInfoModel) {
    val nameLocation = getNameLocation(analyticsNavigationInfoModel)
    val goToPageId = getGoToPageId(analyticsNavigationInfoModel)
    val currentPageLocation = getCurrentPageLocation(analyticsNavigationInfoModel)
    // The navigation type's enum constant name, in lower case, becomes the event's typeLocation
    // string.
    val typeLocation = getTypeLocation(analyticsNavigationInfoModel.navigationType).name.lowercase()
    val event = ScreenNavigationEventModel(
        currentPageLocation = currentPageLocation,
        typeLocation = typeLocation,
        nameLocation = nameLocation,
        goToPageId = goToPageId,
    )
    // With no braces, only the save below depends on this check, which tests the info against the
    // vodItemGroupId now in the store. The debug log and the eventLogger call always run.
    if (shouldLogVodItemGroupIdEvent(
            analyticsNavigationInfoModel,
            navigationInfoStore.state.vodItemGroupId,
        )
    )
        navigationInfoStore.saveNavigationInfo(analyticsNavigationInfoModel)
    Timber.Forest.tag("FIREBASE_EVENT").d(event.toString())
    eventLogger.logScreenNavigationEvent(event)
}
