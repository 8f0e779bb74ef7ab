/*
 * Host screen navigator that adds side menu dismissal and toasts to Navigation.Navigator.
 */
package host

import navigation.Navigation
import toast.ToastDirection

/** The host screen's own navigation: its right side menu and its toasts. */
interface HostNavigator : Navigation.Navigator {
    fun dismissRightSideMenu()
    fun showToast(direction: ToastDirection)
}
