package com.ixdezo.tv.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One navigation for analytics: where it started, where it goes and how. */
@Parcelize
data class AnalyticsNavigationInfoModel(
    val navigationType: NavigationType,
    val currentPageLocation: String,
    val nameLocation: String,
    val goToPageId: String,
    val vodItemGroupId: String? = null
) : Parcelable {

    /** How the user navigated; sent lowercased as the event's typeLocation. */
    enum class NavigationType { MENU, GRID }
}
