/*
 * Lists the auth screens' navigation requests as a sealed hierarchy, so a when over it is checked
 * for every case. All of them are singletons except ShowMessage.
 */
package com.ixdezo.tv.navigation.auth.direction

/** What the auth screens ask the navigation to do; NavigationEventCollector maps each to an AuthNavigator call. */
sealed class AuthNavigationDirection {
    data object Close : AuthNavigationDirection()
    data object Done : AuthNavigationDirection()
    data object ShowAuthFragment : AuthNavigationDirection()
    data object Cancel : AuthNavigationDirection()
    data object Finish : AuthNavigationDirection()
    data object ShowTips : AuthNavigationDirection()
    data object ShowError : AuthNavigationDirection()
    data object Logout : AuthNavigationDirection()
    data object ShowUserInfo : AuthNavigationDirection()
    data object CloseScreen : AuthNavigationDirection()
    /**
     * As a data class, two ShowMessage values with the same message compare equal.
     */
    data class ShowMessage(val message: Int) : AuthNavigationDirection()
}
