/*
 * Lists the kinds of target a banner can point at, and makes each constant parcelable by writing
 * its name, which the companion creator reads back.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BannerAssetType : Parcelable {
    MOVIE,
    TV_SHOW,
    LIVE_CHANNEL,
    CONTENT_AREA,
    CONTENT_GROUP,
    PRODUCT,
    LINK,
    SPORT_EVENT,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerAssetType> {
        override fun createFromParcel(parcel: Parcel): BannerAssetType {
            // Reads the string written by writeToParcel; a null string fails the non-null
            // assertion, and a name matching no constant makes valueOf throw.
            return BannerAssetType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BannerAssetType?> {
            return arrayOfNulls(size)
        }
    }
}
