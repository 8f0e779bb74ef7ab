/*
 * Carries the four string fields of a screen navigation event, which logNavigationEvent builds and
 * passes to eventLogger, and makes it Parcelable.
 */
package com.ixdezo.tv.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class ScreenNavigationEventModel(
    val currentPageLocation: String,
    val typeLocation: String,
    val nameLocation: String,
    val goToPageId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ScreenNavigationEventModel> {
        /**
         * Fields come back in the order writeToParcel wrote them: currentPageLocation,
         * typeLocation, nameLocation, goToPageId. Changing the order on only one side would swap
         * values without any error.
         */
        override fun createFromParcel(parcel: Parcel): ScreenNavigationEventModel {
           return ScreenNavigationEventModel(
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!
           )
       }

        override fun newArray(size: Int): Array<ScreenNavigationEventModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four fields are non-null, so every slot that createFromParcel reads with !! holds a
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currentPageLocation)
            writeString(typeLocation)
            writeString(nameLocation)
            writeString(goToPageId)
        }
    }
}
