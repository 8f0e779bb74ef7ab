/*
 * Writes each navigation and analytics Parcelable into a Parcel, rewinds it, reads it back and
 * checks that the result equals the original. Robolectric supplies a working Parcel on the JVM.
 * The list covers singleton destinations, restore intents with and without their optional fields,
 * menu events that wrap other models, and analytics models. Each type must write out everything
 * its equality depends on. For the object entries, reading must produce a value equal to the
 * instance that was written.
 */
package com.ixdezo.tv.analytics

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.analytics.firebase.PlayEventOrigin
import com.ixdezo.tv.analytics.firebase.PlayerNavigationOrigin
import com.ixdezo.tv.analytics.model.AnalyticsNavigationInfoModel
import com.ixdezo.tv.analytics.model.AnalyticsScreenInfoModel
import com.ixdezo.tv.analytics.model.ScreenNavigationEventModel
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.model.menu.SideMenuActionEvent
import com.ixdezo.tv.navigation.NavigationActionType
import com.ixdezo.tv.navigation.auth.AdultContent
import com.ixdezo.tv.navigation.auth.Home
import com.ixdezo.tv.navigation.auth.Live
import com.ixdezo.tv.navigation.auth.PromoCode
import com.ixdezo.tv.navigation.auth.VodPlayback
import com.ixdezo.tv.navigation.restore.RestoreIntent
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsMetaInfo
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.wildfire.domain.navigation.AssetId
import com.wildfire.domain.navigation.GroupId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

@RunWith(RobolectricTestRunner::class)
class NavigationParcelablesTest {

    @Test
    fun navigationAndAnalyticsModelsSurviveAParcelRoundTrip() {
        // LiveRestoreIntent appears twice. The second gives only channelId, so the default values
        // of the other fields must also round-trip.
        val values = listOf<Parcelable>(
            Home, Live, AdultContent, PromoCode, VodPlayback, NavigationActionType.SuccessLoginAction,
            RestoreIntent.LiveRestoreIntent(GroupId("g"), AssetId("c"), "News"),
            RestoreIntent.LiveRestoreIntent(channelId = AssetId("c")),
            RestoreIntent.VodRestoreIntent(AssetDetailsMetaInfo("a")),
            RestoreIntent.ContentAreaRestoreIntent(ContentArea("1", "Kids")),
            SideMenuActionEvent(MenuEvent.ClickEvents.LoadMenuArea(MenuItemPreview("kids"))),
            SideMenuActionEvent(MenuEvent.CloseEvent),
            AnalyticsNavigationInfoModel(AnalyticsNavigationInfoModel.NavigationType.MENU, "home", "Kids", "kids", null),
            AnalyticsScreenInfoModel("page", "content"),
            ScreenNavigationEventModel("home", "grid", "Films", "film-1"),
            PlayerNavigationOrigin(null, "menu", null, "area", true),
            PlayEventOrigin.Player.FreeTv,
            PlayEventOrigin.Outside.Search,
            GridAssetDetailNavigationData("a"),
        )
        values.forEach { value ->
            val parcel = Parcel.obtain()
            // writeParcelable records the class name before the contents, which lets
            // readParcelable rebuild the right type.
            parcel.writeParcelable(value, 0)
            // Rewinds so the read starts from the first byte written.
            parcel.setDataPosition(0)
            // The test class's loader resolves the class names that were written.
            assertEquals(value, parcel.readParcelable<Parcelable>(javaClass.classLoader))
            // Each value gets its own parcel, so no data is left over from the one before.
            parcel.recycle()
        }
    }
}
