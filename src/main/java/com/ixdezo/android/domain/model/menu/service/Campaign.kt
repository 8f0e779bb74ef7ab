/*
 * Carries a campaign's id, price, display texts and banner URL, and can pass through an Android
 * Parcel. writeToParcel writes the fields in declaration order, embedding the Price through its
 * own writeToParcel, and createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
    val id: String,
    val price: Price,
    val destinationPrice: String,
    val miniCardOfferText: String,
    val bannerUrl: String,
    val promoDetails: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(
                parcel.readString()!!,
                Price.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        price.writeToParcel(parcel, flags)
        parcel.writeString(destinationPrice)
        parcel.writeString(miniCardOfferText)
        parcel.writeString(bannerUrl)
        parcel.writeString(promoDetails)
    }
}
