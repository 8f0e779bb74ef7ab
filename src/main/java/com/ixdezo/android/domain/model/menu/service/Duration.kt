/*
 * Pairs an integer amount with a DurationUnit, parcels it as an int followed by the unit's enum
 * name, and sorts durations by the unit's comparatorValue before the amount.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

class Duration(val value: Int, val unit: DurationUnit) : Parcelable, Comparable<Duration> {
    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            // valueOf throws if the parcelled name matches no current DurationUnit constant.
            return Duration(parcel.readInt(), DurationUnit.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(unit.name)
    }

    // Orders by unit first, then by value within the same unit
    override fun compareTo(other: Duration): Int {
        val unitDiff = unit.comparatorValue.compareTo(other.unit.comparatorValue)
        // Example: durations of 3 and 12 in the same unit compare by value, so 3 gives a negative
        // result.
        return if (unitDiff != 0) unitDiff else value.compareTo(other.value)
    }
}
