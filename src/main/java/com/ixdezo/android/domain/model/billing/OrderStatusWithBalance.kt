/*
 * Pairs an order status code with an optional balance, and parcels them by passing the same Parcel
 * to each part's own parcel code.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusWithBalance(
    val orderStatusCode: OrderStatusCode,
    val balance: Balance?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatusWithBalance> {
            override fun createFromParcel(parcel: Parcel) = OrderStatusWithBalance(
                OrderStatusCode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Balance.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderStatusWithBalance>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderStatusCode.writeToParcel(parcel, flags)

        // An int flag before the balance marks whether it is present: 0 for null and 1 otherwise.
        // createFromParcel reads this flag right after the status code, so both sides must keep
        // this order.
        if (balance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            balance.writeToParcel(parcel, flags)
        }
    }
}
