/*
 * Abstract dialog base that adds nothing to BaseAnalyticsDialogFragment.
 */
package com.ixdezo.tv.base.dialog;

public abstract class AnalyticsDialogBase extends BaseAnalyticsDialogFragment {
}
