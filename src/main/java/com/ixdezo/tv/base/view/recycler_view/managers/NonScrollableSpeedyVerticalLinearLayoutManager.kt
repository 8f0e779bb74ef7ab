/*
 * A vertical, non-reversed linear layout manager whose canScrollVertically always returns false,
 * so it does no vertical scrolling.
 */
package com.ixdezo.tv.base.view.recycler_view.managers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableSpeedyVerticalLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
