/*
 * Lays out a list linearly, vertical and not reversed by default, and replaces smooth scrolling so
 * the target item ends aligned to the start edge and moves at a fixed pace. Each
 * smoothScrollToPosition call builds a new inner scroller, which takes its scroll direction from
 * the outer manager and snaps to the start on both axes.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false turns off predictive animations for items that appear or disappear
        // during layout changes.
        return false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    ////////////////////////   INNER CLASS   //////////////////////////
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics dm) {
            // Sets the time in milliseconds to scroll one pixel as 150 divided by the screen
            // density; on a 480 dpi screen that is 0.3125 ms, so a 1000 px scroll takes about 312
            // ms.
            return 150f / dm.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing layout manager, which works out the direction toward
            // targetPosition.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START brings the target's start edge to the list's start edge, even when the
            // item is already partly visible.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
