package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class MainButtonFocusListener(
    private val onButtonFocused: (FocusRequester) -> Unit,
    private val mainButtonFocusRequester: FocusRequester
) : (FocusState) -> Unit {

    /**
     * Runs on focus changes. It reports only when the button gained focus, passing its own requester.
     */
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onButtonFocused(mainButtonFocusRequester)
        }
    }
}
