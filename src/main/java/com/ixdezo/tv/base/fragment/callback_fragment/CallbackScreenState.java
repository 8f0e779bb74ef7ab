package com.ixdezo.tv.base.fragment.callback_fragment;

import P7.a;

public interface CallbackScreenState {
    a getAnalytics();

    String getTitle();

    boolean isAvailable();
}
