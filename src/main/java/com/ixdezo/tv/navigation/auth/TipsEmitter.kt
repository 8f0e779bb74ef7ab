/*
 * Pushes one fixed tips direction into the holder's tips flow each time run is called.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.navigation.auth.direction.TipsDirection

class TipsEmitter(
    private val holder: AuthNavigationHolder,
    private val tipsDirection: TipsDirection
) {

    suspend fun run() {
        holder.authTipsFlow.emit(tipsDirection)
    }
}
