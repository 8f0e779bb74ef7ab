/*
 * Value pair of a required parent asset id and an optional provider name.
 */
package com.ixdezo.android.domain.model.asset

data class AssetMetaData(
    val assetParentId: String,
    val assetProviderName: String?
)
