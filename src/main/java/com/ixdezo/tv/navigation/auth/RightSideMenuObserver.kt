/*
 * Reacts to one right side dialog event. Each event other than Dismiss asks the holder's retry
 * dialog store to show a retry dialog that carries that event, and then the right side menu is
 * dismissed through the HostNavigator on the navigation host.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.R
import com.ixdezo.tv.navigation.auth.direction.AuthRightSideDialogNavigationEvents
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogData
import host.HostNavigator

class RightSideMenuObserver(
    private val authRightSideDialogNavigationEvents: AuthRightSideDialogNavigationEvents,
    private val holder: AuthNavigationHolder
) {

    // Titles and texts are string resource ids.
    suspend fun run() {
        // Confirm, Error and Warning set only a title, while Retry also sets a text. Error and
        // Warning use the same error title.
        when (authRightSideDialogNavigationEvents) {
            // Dismiss leaves the right side menu as it is.
            AuthRightSideDialogNavigationEvents.Dismiss -> return
            AuthRightSideDialogNavigationEvents.Confirm -> {
                // The event itself goes into the dialog data along with the title.
                holder.retryDialogStore().showRetryDialog(
                    RetryDialogData(
                        title = R.string.auth_confirm_title,
                        event = authRightSideDialogNavigationEvents
                    )
                )
            }

            AuthRightSideDialogNavigationEvents.Error -> {
                holder.retryDialogStore().showRetryDialog(
                    RetryDialogData(
                        title = R.string.auth_error_title,
                        event = authRightSideDialogNavigationEvents
                    )
                )
            }

            AuthRightSideDialogNavigationEvents.Warning -> {
                holder.retryDialogStore().showRetryDialog(
                    RetryDialogData(
                        title = R.string.auth_error_title,
                        event = authRightSideDialogNavigationEvents
                    )
                )
            }

            AuthRightSideDialogNavigationEvents.Retry -> {
                holder.retryDialogStore().showRetryDialog(
                    RetryDialogData(
                        title = R.string.auth_retry_title,
                        text = R.string.auth_retry_text,
                        event = authRightSideDialogNavigationEvents
                    )
                )
            }
        }
        // Reached after each of the four dialog events, because Dismiss returns before this line.
        // If no HostNavigator is found, the menu is left as it is.
        holder.findNavigator<HostNavigator>(holder.navigationHost())?.dismissRightSideMenu()
    }
}
