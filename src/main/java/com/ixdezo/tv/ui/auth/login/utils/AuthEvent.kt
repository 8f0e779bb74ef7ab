/*
 * Two singleton events in a sealed interface, so a when over them is exhaustive.
 */
package com.ixdezo.tv.ui.auth.login.utils

/** One-off UI events of the authorization screens. */
sealed interface AuthEvent {
    data object FocusField : AuthEvent
    data object HideKeyboard : AuthEvent
}
