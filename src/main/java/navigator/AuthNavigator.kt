/*
 * Lists the navigation steps the auth flow asks of the screen that hosts it; the implementer
 * decides how each step is shown.
 */
package navigator

import navigation.Navigation

/** Carries out the auth flow's navigation; the screen that hosts the flow implements it. */
interface AuthNavigator : Navigation.Navigator {
    fun showError()
    fun close()
    fun done()
    fun logout()
    fun showUserInfo(avatarUrl: String?, subscriberName: String)
    fun closeScreen()
    fun showAuthFragment()
    fun cancel()
    fun showMessage(stringResId: Int)
    fun finish()
    fun showTips()
}
