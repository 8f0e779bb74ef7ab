/*
 * Turns each auth navigation direction collected from a flow into a call on the AuthNavigator
 * found on the holder's navigation host. Each branch looks the navigator up afresh and uses safe
 * calls, so if no navigator is found, only the steps before that call take effect. Several
 * branches first dispose the Compose view on the auth fragment's host activity, and two of them
 * also close the right side menu.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.navigation.auth.direction.AuthNavigationDirection
import com.ixdezo.tv.util.extension.disposeComposeView
import kotlinx.coroutines.flow.FlowCollector
import navigator.AuthNavigator

class NavigationEventCollector(
    private val holder: AuthNavigationHolder
) : FlowCollector<AuthNavigationDirection> {

    override suspend fun emit(value: AuthNavigationDirection) = handleEvent(value)

    private suspend fun handleEvent(event: AuthNavigationDirection) {
        when (event) {
            is AuthNavigationDirection.ShowError -> {
                // The Compose view is disposed before the error screen is shown; a missing
                // fragment or activity only skips this step, and the error is still shown.
                holder.authFragment()?.hostActivity()?.disposeComposeView()
                holder.findNavigator<AuthNavigator>(holder.navigationHost())?.showError()
            }

            AuthNavigationDirection.Close -> {
                holder.findNavigator<AuthNavigator>(holder.navigationHost())?.close()
            }

            AuthNavigationDirection.Done -> holder.findNavigator<AuthNavigator>(holder.navigationHost())?.done()

            is AuthNavigationDirection.Logout -> {
                // Logout closes the right side menu before the navigator logs out, while
                // ShowUserInfo closes it after the user info is shown.
                holder.closeRightSideMenu(holder.navigationHost())
                holder.findNavigator<AuthNavigator>(holder.navigationHost())?.logout()
            }

            is AuthNavigationDirection.ShowUserInfo -> {
                holder.authFragment()?.hostActivity()?.disposeComposeView()
                // The user is fetched once for each field. A missing user or nickname gives an
                // empty name, while the avatar can stay null. The navigator is passed on even when
                // the lookup returned null.
                holder.showUserInfo(
                    holder.findNavigator<AuthNavigator>(holder.navigationHost()),
                    avatarUrl = holder.userProvider().getUser()?.avatar,
                    subscriberName = holder.userProvider().getUser()?.nickname.orEmpty()
                )
                holder.closeRightSideMenu(holder.navigationHost())
            }

            is AuthNavigationDirection.CloseScreen -> holder.findNavigator<AuthNavigator>(holder.navigationHost())?.closeScreen()

            AuthNavigationDirection.ShowAuthFragment -> {
                holder.authFragment()?.hostActivity()?.disposeComposeView()
                holder.findNavigator<AuthNavigator>(holder.navigationHost())?.showAuthFragment()
            }

            AuthNavigationDirection.Cancel -> holder.findNavigator<AuthNavigator>(holder.navigationHost())?.cancel()
            is AuthNavigationDirection.ShowMessage -> holder.findNavigator<AuthNavigator>(holder.navigationHost())
                ?.showMessage(stringResId = event.message)

            AuthNavigationDirection.Finish -> holder.findNavigator<AuthNavigator>(holder.navigationHost())?.finish()
            AuthNavigationDirection.ShowTips -> holder.findNavigator<AuthNavigator>(holder.navigationHost())?.showTips()
        }
    }
}
