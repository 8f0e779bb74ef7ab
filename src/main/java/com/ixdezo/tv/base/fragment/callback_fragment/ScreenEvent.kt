/*
 * Events a callback screen emits: edited text, or a validate request.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

sealed class ScreenEvent {
    class TextChanged(val value: String) : ScreenEvent()
    data object Validate : ScreenEvent()
}
