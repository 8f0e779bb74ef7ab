/*
 * Holds a page label and a content id for analytics and makes them Parcelable. Both strings are
 * written and read in the same order.
 */
package com.ixdezo.tv.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsScreenInfoModel(
    val pageLabel: String = "",
    val contentId: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AnalyticsScreenInfoModel> {
       override fun createFromParcel(parcel: Parcel): AnalyticsScreenInfoModel {
           return AnalyticsScreenInfoModel(
               parcel.readString()!!,
               parcel.readString()!!
           )
       }

        override fun newArray(size: Int): Array<AnalyticsScreenInfoModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(pageLabel)
            writeString(contentId)
        }
    }
}
