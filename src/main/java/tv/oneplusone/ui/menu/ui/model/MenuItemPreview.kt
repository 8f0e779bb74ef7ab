package tv.oneplusone.ui.menu.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A side menu item: it opens its content area. */
@Parcelize
data class MenuItemPreview(val areaId: String) : Parcelable
