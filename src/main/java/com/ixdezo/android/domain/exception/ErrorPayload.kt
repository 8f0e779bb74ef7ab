/*
 * Parcelable bundle of error-screen settings, mostly integer fields plus flags and an optional
 * ErrorAfterAction, that can travel through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must agree field by field: values go in declaration order, booleans as
 * 1 or 0, and each nullable field as a 0/1 presence flag followed by the value only when present.
 * Adding, removing or reordering a field means changing both sides identically, or every later
 * read shifts and returns wrong values.
 */
package com.ixdezo.android.domain.exception

import android.os.Parcel
import android.os.Parcelable

data class ErrorPayload(
    private val errorLogoRes: Int,
    private val errorImageRes: Int,
    private val errorMessageRes: Int,
    private val errorActionVisibility: Boolean,
    private val errorActionText: Int?,
    private val errorAfterAction: ErrorAfterAction?,
    private val errorAfterActionRes: Int?,
    private val errorTitleRes: Int?,
    private val errorCenterTextButtonRes: Int?,
    private val errorCallToActionRes: Int?,
    private val enableCloseButton: Boolean
) : Parcelable {

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ErrorPayload> {
        override fun createFromParcel(parcel: Parcel) = ErrorPayload(
            errorLogoRes = parcel.readInt(),
            errorImageRes = parcel.readInt(),
            errorMessageRes = parcel.readInt(),
            errorActionVisibility = parcel.readInt() != 0,
            errorActionText = if (parcel.readInt() == 0) null else parcel.readInt(),
            errorAfterAction = if (parcel.readInt() == 0) null else ErrorAfterAction.valueOf(parcel.readString()!!),
            errorAfterActionRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            errorTitleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            errorCenterTextButtonRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            errorCallToActionRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            enableCloseButton = parcel.readInt() != 0
        )

        /**
         * Part of the Parcelable.Creator contract; every slot of the returned array starts as
         * null.
         */
        override fun newArray(size: Int): Array<ErrorPayload?> = arrayOfNulls(size)
    }

    /**
     * Write order mirrors createFromParcel exactly, including the presence flag before each
     * nullable value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(errorLogoRes)
            writeInt(errorImageRes)
            writeInt(errorMessageRes)
            writeInt(if (errorActionVisibility) 1 else 0)
            if (errorActionText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorActionText)
            }
            if (errorAfterAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only the constant's name is written, so writer and reader must share the same
                // ErrorAfterAction constant names.
                writeString(errorAfterAction.name)
            }
            if (errorAfterActionRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorAfterActionRes)
            }
            if (errorTitleRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorTitleRes)
            }
            if (errorCenterTextButtonRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorCenterTextButtonRes)
            }
            if (errorCallToActionRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errorCallToActionRes)
            }
            writeInt(if (enableCloseButton) 1 else 0)
        }
    }

    /**
     * No special contents such as file descriptors are written, so zero is reported.
     */
    override fun describeContents() = 0
}
