/*
 * Quick filter kind that adds an area identifier and a background image to the shared fields, and
 * @Parcelize generates its parcel code.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentArea(
    override val id: String,
    override val displayName: String,
    override val chipsTitle: String?,
    override val image: String,
    override val description: String?,
    val areaId: String,
    val backgroundImage: String
) : QuickFilter(), Parcelable
