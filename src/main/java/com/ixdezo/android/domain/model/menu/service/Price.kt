/*
 * Holds a mutable integer amount and currency string and parcels them as an int then a string;
 * other parcelables call CREATOR directly to read an embedded Price.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class Price(
    var amount: Int = 0,
    var currency: String = ""
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                    amount = parcel.readInt(),
                    currency = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Amount -1 sets this apart from a default Price(), whose amount is 0.
         */
        val EMPTY = Price(-1, "")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
    }
}
