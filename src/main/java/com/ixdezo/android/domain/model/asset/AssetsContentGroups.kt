/*
 * Links a content group id to an asset UUID; timeAdded defaults to the current epoch milliseconds.
 */
package com.ixdezo.android.domain.model.asset

class AssetsContentGroups(
    val contentGroupId: String,
    val assetUuid: String,
    val timeAdded: Long = System.currentTimeMillis()
)
