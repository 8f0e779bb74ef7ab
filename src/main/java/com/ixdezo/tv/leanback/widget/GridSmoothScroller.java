/*
 * Supplies the direction vector that RecyclerView's smooth scroller follows toward a target
 * adapter position, found by comparing the target with the adapter position of the first attached
 * child.
 */
package com.ixdezo.tv.leanback.widget;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

class GridSmoothScroller extends AppGridLayoutManager.BaseGridSmoothScroller {

    final AppGridLayoutManager layoutManager;

    GridSmoothScroller(AppGridLayoutManager glm) {
        glm.super();
        this.layoutManager = glm;
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        // With no attached children there is no position to compare against, so null is returned.
        if (this.getChildCount() == 0) {
            return null;
        }

        int firstChildPos = this.layoutManager.getPosition(this.layoutManager.getChildAt(0));
        // Flag 0x40000 inverts which side of the first child counts as backwards.
        int direction = (this.layoutManager.flags & 262144) != 0 ? (targetPosition > firstChildPos ? -1 : 1) : (targetPosition < firstChildPos ? -1 : 1);

        // Example: unflagged, with the first child at 10 and a target of 25, the direction is 1,
        // giving (1, 0) horizontally or (0, 1) vertically; with the flag set the same case gives
        // -1.
        return this.layoutManager.orientation == RecyclerView.HORIZONTAL ? new PointF((float) direction, 0.0F) : new PointF(0.0F, (float) direction);
    }
}
