/*
 * Keeps the side menu's items as an immutable list of items with selected flags in a state flow.
 * Setting new items clears every selection. setAreaId and run rewrite the list through update,
 * which retries if another writer changed it first, so no write is lost.
 */
package com.ixdezo.tv.ui.main.home.menu

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * The side menu's items and the content area chosen in it. Zapping (run) moves the selection to
 * the first item; value() is the selected item's area id.
 */
@Singleton
class MenuDataStore @Inject constructor() {
    private val items = MutableStateFlow<List<MenuItemState>>(emptyList())

    fun menuItems(): StateFlow<List<MenuItemState>> = items.asStateFlow()

    fun setMenuItems(menuItems: List<MenuItemPreview>) {
        items.value = menuItems.map { MenuItemState(it, false) }
    }

    fun setAreaId(areaId: String?) {
        // An item is selected exactly when its area id equals the argument, so duplicate ids are
        // selected together. An unknown id selects nothing.
        items.update { list -> list.map { it.copy(isSelected = it.menuItem.areaId == areaId) } }
    }

    /**
     * find returns the first selected item, so when several are selected the earliest one wins.
     */
    fun value(): String? = items.value.find { it.isSelected }?.menuItem?.areaId

    suspend fun run() {
        // For example, three items become selected, unselected, unselected; an empty list stays
        // empty, and value() then returns null.
        items.update { list -> list.mapIndexed { index, item -> item.copy(isSelected = index == 0) } }
    }

    data class MenuItemState(val menuItem: MenuItemPreview, val isSelected: Boolean)
}
