/*
 * Screen state exposing analytics screen info, a title and an availability flag.
 */
package com.ixdezo.tv.base.fragment.callback_fragment;

import com.ixdezo.tv.analytics.model.AnalyticsScreenInfoModel;

public interface CallbackScreenState {
    AnalyticsScreenInfoModel getAnalytics();

    String getTitle();

    boolean isAvailable();
}
