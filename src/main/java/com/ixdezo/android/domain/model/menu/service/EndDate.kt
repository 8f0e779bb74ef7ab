/*
 * Holds a recurring flag and a Long time, parcelled as an int then a long.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class EndDate(val isRecurring: Boolean, val time: Long) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EndDate> {
        override fun createFromParcel(parcel: Parcel): EndDate {
            // Any nonzero int reads back as true, matching the 1 or 0 written below.
            return EndDate(parcel.readInt() != 0, parcel.readLong())
        }

        override fun newArray(size: Int): Array<EndDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeLong(time)
    }
}
