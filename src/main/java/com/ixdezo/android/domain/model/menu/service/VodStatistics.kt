package com.ixdezo.android.domain.model.menu.service

/**
 * Counts of the assets an order gives access to.
 */
data class VodStatistics(val movies: Int, val series: Int, val channels: Int, val events: Int)
