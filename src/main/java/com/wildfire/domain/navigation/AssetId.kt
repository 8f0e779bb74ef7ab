package com.wildfire.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The id of an asset: a channel, a film, an episode. */
@Parcelize
@JvmInline
value class AssetId(val value: String) : Parcelable
