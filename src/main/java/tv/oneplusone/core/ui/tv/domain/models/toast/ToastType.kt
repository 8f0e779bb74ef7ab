/*
 * The two toast kinds, selected through ToastNavigationData.
 */
package tv.oneplusone.core.ui.tv.domain.models.toast

/** The kinds of toast. */
enum class ToastType {
    ThankType,
    ErrorType
}
