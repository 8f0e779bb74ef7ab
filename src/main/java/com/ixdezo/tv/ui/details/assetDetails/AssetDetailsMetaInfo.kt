package com.ixdezo.tv.ui.details.assetDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which asset a details screen shows. */
@Parcelize
data class AssetDetailsMetaInfo(val assetId: String) : Parcelable
