/*
 * Parcelable product details for asset access: price, id, type, a flag and time left. Each
 * nullable field except productId gets a 0/1 int marker before its value. productId relies on
 * writeString, which accepts null. CREATOR must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Price
import tv.oneplusone.core.model.purchase.ProductType

data class AssetAccessInfoProduct(
    var price: Price? = null,
    var productId: String? = null,
    var productType: ProductType? = null,
    var isUpaProduct: Boolean = false,
    var timeLeft: Long? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price?.writeToParcel(dest, flags)
        }
        dest.writeString(productId)
        if (productType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name, so reading it back needs a ProductType constant with
            // that exact name; otherwise valueOf throws.
            dest.writeString(productType?.name)
        }
        dest.writeInt(if (isUpaProduct) 1 else 0)
        if (timeLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // timeLeft is a var, so the compiler won't smart-cast it after the null check and !!
            // is needed.
            dest.writeLong(timeLeft!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetAccessInfoProduct> = object : Parcelable.Creator<AssetAccessInfoProduct> {
            // The read order is the price marker and Price, the productId string, the type marker
            // and name, the flag, and then the timeLeft marker and long.
            override fun createFromParcel(parcel: Parcel): AssetAccessInfoProduct = AssetAccessInfoProduct(if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel), parcel.readString(), if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong())

            override fun newArray(size: Int): Array<AssetAccessInfoProduct?> = arrayOfNulls(size)
        }
    }
}
