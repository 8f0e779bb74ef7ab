/*
 * Declares the app-wide routes: details, live playback, login, show-more lists, home and closing
 * everything, together with the fragment manager and the open detail they act on. Default
 * arguments sit on the interface, so Kotlin callers may leave them out. Implementations must
 * declare these parameters without defaults.
 */
package com.ixdezo.tv.navigation.main

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.analytics.firebase.PlayEventOrigin
import com.ixdezo.tv.navigation.auth.Home
import com.ixdezo.tv.navigation.auth.LoginNavigatorType
import com.ixdezo.tv.navigation.restore.RestoreIntent
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import playback.LivePlaybackData

/** The app's top-level router; GlobalRouterContractDefaults holds its default arguments for Java. */
interface GlobalRouterContract {
    val fragmentManager: FragmentManager?
    val currentDetail: Detail?

    fun navigateToDetails(data: GridAssetDetailNavigationData, view: View? = null)

    /**
     * Both extras default to null, so a caller can pass only the playback data.
     */
    fun navigateToLivePlayback(data: LivePlaybackData, playEventOrigin: PlayEventOrigin? = null, contentArea: ContentArea? = null)

    /**
     * Both login routes default to Home as the type and to a null restoreIntent.
     */
    fun navigateToLogin(loginNavigatorType: LoginNavigatorType = Home, restoreIntent: RestoreIntent? = null)

    fun navigateToLoginAnonymousScreen(loginNavigatorType: LoginNavigatorType = Home, restoreIntent: RestoreIntent? = null)

    /**
     * Because the defaults live here, a call such as navigateToShowMoreAssets(id, title) passes
     * count 6, type OTHER and the three flags true, false, false to whichever implementation is
     * bound.
     */
    fun navigateToShowMoreAssets(
        groupId: String,
        title: String,
        count: Int = 6,
        primaryFlag: Boolean = true,
        secondaryFlag: Boolean = false,
        type: ContentGroup.Type = ContentGroup.Type.OTHER,
        extraFlag: Boolean = false
    )

    fun navigateToHome()

    fun closeAll()

    /** The open detail screen. */
    interface Detail {
        fun canPop(): Boolean
    }
}
