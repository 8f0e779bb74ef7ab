/*
 * Carries the promo thank-you page texts, the order id and the promo order type, and lets them
 * travel through a Parcel. writeToParcel writes six strings in a fixed order, and CREATOR reads
 * them back in that same order, so the two must change together. EMPTY gives a blank instance
 * whose promo type is NONE.
 */
package com.ixdezo.android.domain.model.banner.promoBanner

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.billing.ThankYouPageData

class PromoThankYouPageData(
    override val title: String,
    override val description: String,
    override val buttonText: String,
    override val footerText: String,
    override val orderId: String,
    val promoOrderType: PromoOrderType
) : ThankYouPageData(title, description, buttonText, footerText, orderId),
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoThankYouPageData> {
            // Each readString is non-null asserted, so a null in any field throws here. The last
            // string must match a PromoOrderType constant name, or valueOf throws.
            override fun createFromParcel(parcel: Parcel) = PromoThankYouPageData(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, PromoOrderType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<PromoThankYouPageData>(size)
        }

        val EMPTY = PromoThankYouPageData("", "", "", "", "", PromoOrderType.NONE)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(footerText)
        parcel.writeString(orderId)
        parcel.writeString(promoOrderType.name)
    }
}
