/*
 * Lists banner kinds and parcels each one as its constant name, which the companion creator
 * restores through valueOf.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BannerType : Parcelable {
    URGENT,
    REGULAR,
    FIRST,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerType> {
        override fun createFromParcel(parcel: Parcel): BannerType {
            // Throws if the string is null or names no constant.
            return BannerType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BannerType?> {
            return arrayOfNulls(size)
        }
    }
}
