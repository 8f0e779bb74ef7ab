/*
 * Receives AuthEvent values from a flow and maps each one to a UI action. FocusField invokes the
 * supplied callback, and HideKeyboard asks the keyboard controller to hide.
 */
package com.ixdezo.tv.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.ixdezo.tv.ui.auth.login.utils.AuthEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AuthEventCollector(
    private val focusFieldEvent: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<AuthEvent> {

    /**
     * Every collected value is handed straight to handleAuthEvent.
     */
    override suspend fun emit(value: AuthEvent) {
        handleAuthEvent(value)
    }

    suspend fun handleAuthEvent(event: AuthEvent) {
        when (event) {
            AuthEvent.FocusField -> focusFieldEvent()
            // A null controller makes this a no-op.
            AuthEvent.HideKeyboard -> keyboardController?.hide()
        }
    }
}
