/*
 * Holds an asset's last playback status and position in seconds, where -1 marks an unknown
 * position; the empty instance uses "-1" as its asset id.
 */
package com.ixdezo.tv.player.lastlocation

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import kotlin.math.abs

data class LastLocation(
    val assetId: String,
    val status: LastLocationPlayerStatus = LastLocationPlayerStatus.UNKNOWN,
    val positionSec: Long = -1,
) {
    /**
     * Nearby means same asset and status, with positions at most one second apart: 40 and 41
     * match, 40 and 42 do not.
     */
    fun isNearbyOf(lastLocation: LastLocation) : Boolean =
        assetId == lastLocation.assetId && status == lastLocation.status &&
            abs(positionSec - lastLocation.positionSec) <= 1

    fun isUnknownPosition(): Boolean {
        return positionSec == -1L
    }

    companion object {
        private val EMPTY = LastLocation("-1", LastLocationPlayerStatus.UNKNOWN, -1)

        val empty: LastLocation
            get() = EMPTY
    }
}
