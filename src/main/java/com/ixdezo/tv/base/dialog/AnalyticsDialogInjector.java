/*
 * Writes the given AnalyticsTracker straight into the fragment's analyticsManager field, which
 * must therefore be visible to this package.
 */
package com.ixdezo.tv.base.dialog;

import com.ixdezo.tv.analytics.AnalyticsTracker;

public abstract class AnalyticsDialogInjector {
    public static void injectAnalytics(BaseAnalyticsDialogFragment baseAnalyticsDialogFragment, AnalyticsTracker analyticsTracker) {
        baseAnalyticsDialogFragment.analyticsManager = analyticsTracker;
    }
}
