/*
 * Holds a banner button's optional link, entity id, text and discriminator along with its required
 * asset type, and moves them through a Parcel field by field.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerButton(
    val link: String? = null,
    val entityId: String? = null,
    val text: String? = null,
    val bannerAssetType: BannerAssetType,
    val discriminator: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(entityId)
        parcel.writeString(text)
        // The asset type writes its own name here, between text and discriminator, so the parcel
        // holds five strings in a row.
        bannerAssetType.writeToParcel(parcel, flags)
        parcel.writeString(discriminator)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerButton> {
        /**
         * Reads in exactly the order writeToParcel wrote; changing the order on either side would
         * put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): BannerButton {
            return BannerButton(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                BannerAssetType.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerButton?> {
            return arrayOfNulls(size)
        }
    }
}
