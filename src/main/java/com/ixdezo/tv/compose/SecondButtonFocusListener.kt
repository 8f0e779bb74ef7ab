package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class SecondButtonFocusListener(
    private val onButtonFocused: (FocusRequester) -> Unit,
    private val secondButtonFocusRequester: FocusRequester
) : (FocusState) -> Unit {

    /**
     * Runs on focus changes. It reports only when the button gained focus, passing the second button's
     * requester.
     */
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onButtonFocused(secondButtonFocusRequester)
        }
    }
}
