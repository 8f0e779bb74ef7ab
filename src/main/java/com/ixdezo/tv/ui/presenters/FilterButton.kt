/*
 * Carries a list of nullable Parcelables across a Parcel: writeToParcel writes the size and then
 * each item, and Creator reads them back in that same order.
 */
package com.ixdezo.tv.ui.presenters

import android.os.Parcel
import android.os.Parcelable

class FilterButton(var filters: List<Parcelable?>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(filters.size)
        for (parcelable in filters) {
            parcel.writeParcelable(parcelable, i)
        }
    }

    class Creator : Parcelable.Creator<FilterButton> {
        override fun createFromParcel(parcel: Parcel): FilterButton {
            // The leading size sets how many items to read back; a size of zero yields an empty
            // list.
            val readInt: Int = parcel.readInt()
            val list = ArrayList<Parcelable?>(readInt)

            for (i in 0 until readInt) {
                list.add(parcel.readParcelable(FilterButton::class.java.classLoader))
            }
            return FilterButton(list)
        }

        override fun newArray(size: Int): Array<FilterButton?> {
            return arrayOfNulls<FilterButton>(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterButton> = Creator()
    }

}
