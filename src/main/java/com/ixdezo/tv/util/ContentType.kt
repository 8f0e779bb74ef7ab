/*
 * Maps the domain asset type to the gallery's DTO type; for example, SERIES maps to TvGroup, and
 * null falls to Vod.
 */
package com.ixdezo.tv.util

import com.commonWildfire.dto.assets.AssetType
import com.ixdezo.android.domain.model.asset.Asset

/** The gallery's kind of an asset of this type; an unknown type is a vod. */
fun Asset.AssetType?.toContentType(): AssetType = when (this) {
    Asset.AssetType.EPISODE -> AssetType.TvEpisode
    Asset.AssetType.SERIES -> AssetType.TvGroup
    else -> AssetType.Vod
}
