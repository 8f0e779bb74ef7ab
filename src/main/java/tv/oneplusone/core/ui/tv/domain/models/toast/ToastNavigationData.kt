package tv.oneplusone.core.ui.tv.domain.models.toast

/** What a toast shows. */
data class ToastNavigationData(val toastType: ToastType)
