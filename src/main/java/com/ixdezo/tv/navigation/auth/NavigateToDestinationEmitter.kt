/*
 * Pushes one fixed auth navigation direction into the holder's directions flow each time run is
 * called.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.navigation.auth.direction.AuthNavigationDirection

class NavigateToDestinationEmitter(
    private val holder: AuthNavigationHolder, private val direction: AuthNavigationDirection
) {

    suspend fun run() {
        holder.authNavigationDirectionsFlow.emit(direction)
    }
}
