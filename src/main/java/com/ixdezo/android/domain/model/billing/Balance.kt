/*
 * Wraps a balance value kept as a string and parcels it as one string. createFromParcel asserts
 * that string is non-null, so a null at that position throws.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class Balance(val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Balance> {
            override fun createFromParcel(parcel: Parcel) = Balance(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Balance>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
