/*
 * Holds a balance string and an optional phone number for a replenishment dialog, and parcels them
 * as two strings with balance first.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class AccountReplenishmentDialogData(
    val balance: String,
    val phoneNumber: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountReplenishmentDialogData> {
            override fun createFromParcel(parcel: Parcel) = AccountReplenishmentDialogData(
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountReplenishmentDialogData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(phoneNumber)
    }
}
