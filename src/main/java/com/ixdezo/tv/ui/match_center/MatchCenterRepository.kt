/*
 * A suspending contract to read the show-score flag once, observe it as a flow, or store a new
 * value.
 */
package com.ixdezo.tv.ui.match_center

import kotlinx.coroutines.flow.Flow

/**
 * Whether the match centre shows scores.
 */
interface MatchCenterRepository {
    suspend fun getShowScoreFlow(): Flow<Boolean>

    suspend fun getShowScore(): Boolean

    suspend fun setShowScore(showScore: Boolean)
}
