/*
 * Parcelable access state made of an availability flag plus optional available and purchased
 * products. writeToParcel writes the flag as an int. For each product it then writes a 0/1
 * presence marker, followed by that product's own fields. CREATOR reads back the same sequence, so
 * the two must change together.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetAccessInfo(
    var available: Boolean = false,
    var availableProduct: AssetAccessInfoProduct? = null,
    var purchasedProduct: AssetAccessInfoProduct? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (available) 1 else 0)
        if (availableProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availableProduct?.writeToParcel(dest, flags)
        }
        if (purchasedProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            purchasedProduct?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetAccessInfo> = object : Parcelable.Creator<AssetAccessInfo> {
            // Kotlin evaluates the arguments left to right, which matches the write order. For
            // example, the ints 1, 0, 1 followed by product data give available true, no available
            // product and a purchased product.
            override fun createFromParcel(parcel: Parcel): AssetAccessInfo = AssetAccessInfo(parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AssetAccessInfoProduct.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AssetAccessInfoProduct.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<AssetAccessInfo?> = arrayOfNulls(size)
        }
        /**
         * One shared default instance whose properties are var, so any change to it is seen by
         * every user of Empty.
         */
        val Empty = AssetAccessInfo()
    }
}
