/*
 * Callback contract offering an event flow, retry and error display.
 */
package com.ixdezo.tv.base.fragment.callback_fragment;

import kotlinx.coroutines.flow.Flow;

public interface CallbackFragmentCallbacks {
    Flow<?> observeEvents();

    void retry();

    void showError(String message);
}
