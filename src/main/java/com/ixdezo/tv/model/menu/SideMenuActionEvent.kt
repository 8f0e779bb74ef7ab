/*
 * Wraps a single MenuEvent in its own parcelable data class.
 */
package com.ixdezo.tv.model.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SideMenuActionEvent(val menuEvent: MenuEvent) : Parcelable
