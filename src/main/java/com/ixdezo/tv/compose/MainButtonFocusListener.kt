package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class MainButtonFocusListener(
    private val onButtonFocused: (FocusRequester) -> Unit,
    private val mainButtonFocusRequester: FocusRequester
) : (FocusState) -> Unit {

    /**
     * Runs on focus changes. It reports only when b() is true, passing its own requester.
     */
    override fun invoke(focusState: FocusState) {
        if (focusState.b()) {
            onButtonFocused(mainButtonFocusRequester)
        }
    }
}
