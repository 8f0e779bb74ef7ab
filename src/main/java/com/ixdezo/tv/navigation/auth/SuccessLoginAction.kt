/*
 * Runs the menu zapper, then saves the menu state's value as the area id.
 */
package com.ixdezo.tv.navigation.auth

class SuccessLoginAction(
    private val holder: AuthNavigationHolder
) {

    suspend fun run() {
        holder.menuZapper().run()
        holder.dataStoreOwner().setAreaId(holder.menuState().value())
    }
}
