/*
 * Wraps an order status code and classifies it. Any of three codes counts as success, and the code
 * travels through a Parcel as a single int.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusCode(var code: Int = 0) : Parcelable {
    companion object {
        const val ORDER_CODE_SUCCESS_FOR_OMO = 0
        const val ORDER_CODE_SUCCESS_FOR_FTTB_PENDING = 200
        const val ORDER_CODE_SUCCESS_FOR_FTTB_ACTIVE = 201

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatusCode> {
            override fun createFromParcel(parcel: Parcel) = OrderStatusCode(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<OrderStatusCode>(size)
        }
    }

    /**
     * True for codes 0, 200 or 201. For example, 404 gives false, and an instance built with the
     * default code 0 counts as success.
     */
    fun isSuccess() = isOmoSuccess() || isFTTBPendingSuccess() || isFTTBSuccess()

    fun isOmoSuccess() = code == ORDER_CODE_SUCCESS_FOR_OMO

    fun isFTTBPendingSuccess() = code == ORDER_CODE_SUCCESS_FOR_FTTB_PENDING

    fun isFTTBSuccess() = code == ORDER_CODE_SUCCESS_FOR_FTTB_ACTIVE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
    }
}
