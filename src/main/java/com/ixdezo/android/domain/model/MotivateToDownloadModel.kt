/*
 * Immutable pair of a show time and a show count, compared by value.
 */
package com.ixdezo.android.domain.model

data class MotivateToDownloadModel(
    val showTime: Long,
    val showCount: Int
)
