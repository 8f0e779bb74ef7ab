/*
 * Records which screen to bring back on a restore: a live channel within a group, a VOD details
 * page, or a content area. The sealed parent makes a when over the three cases exhaustive.
 * @Parcelize generates the Parcelable code, so each case can travel in a Bundle or Intent.
 */
package com.ixdezo.tv.navigation.restore

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsMetaInfo
import com.wildfire.domain.navigation.AssetId
import com.wildfire.domain.navigation.GroupId
import kotlinx.parcelize.Parcelize

sealed class RestoreIntent: Parcelable {

    /**
     * Only channelId must be given; group id and group name fall back to their defaults.
     */
    @Parcelize
    data class LiveRestoreIntent(
        val groupId: GroupId = GroupId(""),
        val channelId: AssetId,
        val groupName: String = ""
    ) : RestoreIntent()

    @Parcelize
    data class VodRestoreIntent(
        val assetDetailsMetaInfo: AssetDetailsMetaInfo,
    ) : RestoreIntent()

    @Parcelize
    data class ContentAreaRestoreIntent(
        val contentArea: ContentArea,
    ) : RestoreIntent()
}
