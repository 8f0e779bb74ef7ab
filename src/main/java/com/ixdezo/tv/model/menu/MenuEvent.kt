/*
 * Defines the parcelable menu events. Back, close and empty events are singletons, and a click
 * event carries a MenuItemPreview. The sealed hierarchy lets a when over MenuEvent cover every
 * case.
 */
package com.ixdezo.tv.model.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

sealed interface MenuEvent : Parcelable {

    @Parcelize
    data object BackEvent : MenuEvent

    sealed class ClickEvents : MenuEvent {

        @Parcelize
        data class LoadMenuArea(val menuItem: MenuItemPreview) : ClickEvents()

    }

    @Parcelize
    data object CloseEvent : MenuEvent

    @Parcelize
    data object EmptyMenuEvent : MenuEvent
}
