/*
 * Runs the menu zapper, then saves the area id of the item that was selected before it ran; if no
 * item was selected, nothing is saved.
 */
package com.ixdezo.tv.navigation.auth

class SuccessLoginPreviewAction(
    private val holder: AuthNavigationHolder
) {

    suspend fun run() {
        val preview = holder.dataStoreOwner().menuItems().value.find { it.isSelected }
        holder.menuZapper().run()
        preview?.let { holder.dataStoreOwner().setAreaId(it.menuItem.areaId) }
    }
}
