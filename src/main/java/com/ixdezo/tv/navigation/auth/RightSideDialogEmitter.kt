/*
 * Pushes one fixed right side dialog event into the holder's right side dialog flow each time run
 * is called.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.navigation.auth.direction.AuthRightSideDialogNavigationEvents

class RightSideDialogEmitter(
    private val holder: AuthNavigationHolder,
    private val event: AuthRightSideDialogNavigationEvents
) {

    suspend fun run() {
        holder.authRightSideDialogNavigationFlow.emit(event)
    }
}
