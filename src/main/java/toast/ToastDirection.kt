package toast

import tv.oneplusone.core.ui.tv.domain.models.toast.ToastNavigationData

/** A request to show a toast. */
data class ToastDirection(val data: ToastNavigationData)
