package com.ixdezo.android.domain.model.asset.series

/**
 * One season of a series.
 */
data class Season(val id: String, val number: Int)
