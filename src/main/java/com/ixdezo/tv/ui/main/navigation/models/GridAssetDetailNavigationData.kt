/*
 * Carries an asset id to the detail screen as a hand-written Parcelable: writeToParcel stores only
 * assetId, and CREATOR reads that one string back in the same order.
 */
package com.ixdezo.tv.ui.main.navigation.models

import android.os.Parcel
import android.os.Parcelable

/** The asset of a grid item whose details open. */
data class GridAssetDetailNavigationData(val assetId: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GridAssetDetailNavigationData> {
        /**
         * The non-null assertion throws if the parcel holds a null string here; writeToParcel
         * always writes the non-null assetId.
         */
        override fun createFromParcel(parcel: Parcel) = GridAssetDetailNavigationData(parcel.readString()!!)

        override fun newArray(size: Int): Array<GridAssetDetailNavigationData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
    }
}
