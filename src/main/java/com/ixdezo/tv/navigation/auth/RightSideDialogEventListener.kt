/*
 * Passes the holder's right side dialog flow to the holder's observeRightSideMenu method through
 * collectWithLifecycle, tied to the given lifecycle owner.
 */
package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.LifecycleOwner
import com.ixdezo.tv.util.extension.collectWithLifecycle

class RightSideDialogEventListener(
    private val holder: AuthNavigationHolder,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun run() {
        collectWithLifecycle(
            flow = holder.authRightSideDialogNavigationFlow,
            lifecycleOwner = lifecycleOwner,
            collector = holder::observeRightSideMenu
        )
    }
}
