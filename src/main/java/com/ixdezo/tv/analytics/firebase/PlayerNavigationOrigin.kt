/*
 * Describes where a navigation started: three optional ids, a required content area id and a
 * navigator flag. It is Parcelable so it can be passed between Android components, and
 * writeToParcel and CREATOR.createFromParcel must handle the five values in the same order.
 */
package com.ixdezo.tv.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

data class PlayerNavigationOrigin(
    val contentGroupId: String?,
    val menuItemId: String?,
    val menuItemAreaId: String?,
    val contentAreaId: String,
    val navigator: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayerNavigationOrigin> {
       override fun createFromParcel(parcel: Parcel): PlayerNavigationOrigin {
           // Values are read back in write order. The !! on the fourth value throws if that slot
           // held null.
           return PlayerNavigationOrigin(
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString()!!,
               parcel.readInt() != 0
           )
       }

        override fun newArray(size: Int): Array<PlayerNavigationOrigin?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contentGroupId)
            writeString(menuItemId)
            writeString(menuItemAreaId)
            writeString(contentAreaId)
            // The Boolean is stored as an Int: true goes in as 1, and any nonzero Int reads back
            // as true.
            writeInt(if (navigator) 1 else 0)
        }
    }
}
