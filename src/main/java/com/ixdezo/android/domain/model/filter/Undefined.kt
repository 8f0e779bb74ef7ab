/*
 * Quick filter with only the shared fields that sits outside the Predefined hierarchy; @Parcelize
 * generates its parcel code.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Undefined(
    override val id: String,
    override val displayName: String,
    override val chipsTitle: String?,
    override val description: String?,
    override val image: String
) : QuickFilter(), Parcelable
