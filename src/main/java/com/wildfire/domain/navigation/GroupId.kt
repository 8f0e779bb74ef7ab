package com.wildfire.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The id of a content group. */
@Parcelize
@JvmInline
value class GroupId(val value: String) : Parcelable
