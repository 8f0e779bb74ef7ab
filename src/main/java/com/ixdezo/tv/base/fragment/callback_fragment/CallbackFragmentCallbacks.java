package com.ixdezo.tv.base.fragment.callback_fragment;

import kotlinx.coroutines.flow.n;

public interface CallbackFragmentCallbacks {
    n observeEvents();

    void retry();

    void showError(String message);
}
