/*
 * Pairs an asset id with a last location in seconds.
 */
package com.ixdezo.android.domain.model.asset

data class UpdateLastLocation(val assetId: String, val lastLocationSec: Int)
