package com.ixdezo.tv.compose

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Focus targets of the main button: the back button and the second button. */
class FocusPropertiesForButtons(
    private val backButtonFocusRequester: FocusRequester,
    private val secondButtonFocusRequester: FocusRequester
) : (FocusProperties) -> Unit {

    /**
     * The back requester goes to the first two setters and the second button's requester to the
     * last two. This button's own requester is never passed.
     */
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.k(backButtonFocusRequester)
        focusProperties.o(backButtonFocusRequester)
        focusProperties.p(secondButtonFocusRequester)
        focusProperties.n(secondButtonFocusRequester)
    }
}
