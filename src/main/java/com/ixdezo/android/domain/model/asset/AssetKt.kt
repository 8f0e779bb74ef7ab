/*
 * An extension that is true only for EPISODE; Java callers find it in class AssetKt.
 */
@file:JvmName("AssetKt")

package com.ixdezo.android.domain.model.asset

fun Asset.AssetType.isEpisode(): Boolean {
    return this == Asset.AssetType.EPISODE
}
