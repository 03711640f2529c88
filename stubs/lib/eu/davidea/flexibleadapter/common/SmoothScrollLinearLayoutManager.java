/*
 * Stand-in for eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager (FlexibleAdapter
 * 5.0.x API; the only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll stops with the target row at the start.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager implements IFlexibleLayoutManager {

    private final Context context;

    public SmoothScrollLinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new TopSnappedSmoothScroller(context, this);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
