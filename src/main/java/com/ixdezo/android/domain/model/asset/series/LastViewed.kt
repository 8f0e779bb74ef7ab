package com.ixdezo.android.domain.model.asset.series

/**
 * Last viewed episode model.
 */
data class LastViewed(
    val assetId: String,
    val seasonNumber: Int,
    val lastLocation: Int,
    val episodeNumber: Int,
)
