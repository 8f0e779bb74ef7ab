/*
 * Five singleton events in a sealed class, so each compares by identity and a when over them needs
 * no else branch.
 */
package com.ixdezo.tv.navigation.auth.direction

/** Dialogs of the right side menu; RightSideMenuObserver shows a retry dialog for each but Dismiss. */
sealed class AuthRightSideDialogNavigationEvents {
    data object Dismiss : AuthRightSideDialogNavigationEvents()
    data object Confirm : AuthRightSideDialogNavigationEvents()
    data object Error : AuthRightSideDialogNavigationEvents()
    data object Warning : AuthRightSideDialogNavigationEvents()
    data object Retry : AuthRightSideDialogNavigationEvents()
}
