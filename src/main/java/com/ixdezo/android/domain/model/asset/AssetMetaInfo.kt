/*
 * Immutable triple of asset id, parent asset id and provider, compared by value.
 */
package com.ixdezo.android.domain.model.asset

data class AssetMetaInfo(
    val assetId: String,
    val parentAssetId: String,
    val provider: String
)
