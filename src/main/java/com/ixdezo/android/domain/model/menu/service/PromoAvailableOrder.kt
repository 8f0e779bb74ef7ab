/*
 * Represents a promotional order: only its descriptive fields, status and optional subscription
 * status are stored, while price, statistics and the promo and purchased flags are fixed by
 * getters. Only the stored fields are written to a Parcel, in declaration order, with the nullable
 * subscription status guarded by an int flag; createFromParcel must read them in exactly that
 * order.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class PromoAvailableOrder(
    override val productId: String,
    override val desc: String = "",
    override val fullDesc: String = "",
    override val subline: String = "",
    override val displayName: String = "",
    override val durationUnit: String = "",
    override val image: String = "",
    override val status: Order.Status = Order.Status.AVAILABLE,
    override val subscriptionStatus: Order.SubscriptionStatus? = null
) : Order, Parcelable {

    /**
     * Returns Price.EMPTY, with amount -1, rather than a zero price.
     */
    override val orderPrice: Price
        get() = Price.EMPTY
    /**
     * Each access builds a new all-zero VodStatistics.
     */
    override val statistic: VodStatistics
        get() = VodStatistics(0, 0, 0, 0)
    override val isPromo: Boolean
        get() = true
    override val isPurchased: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<PromoAvailableOrder> {
        override fun createFromParcel(parcel: Parcel): PromoAvailableOrder {
            // valueOf throws if a parcelled status name matches no Order.Status or
            // Order.SubscriptionStatus constant.
            return PromoAvailableOrder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Order.Status.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Order.SubscriptionStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PromoAvailableOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(desc)
        parcel.writeString(fullDesc)
        parcel.writeString(subline)
        parcel.writeString(displayName)
        parcel.writeString(durationUnit)
        parcel.writeString(image)
        parcel.writeString(status.name)
        // Presence flag precedes the optional subscription status
        if (subscriptionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subscriptionStatus.name)
        }
    }
}
