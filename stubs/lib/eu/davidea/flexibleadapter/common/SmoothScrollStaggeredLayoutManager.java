/*
 * Stand-in for eu.davidea.flexibleadapter.common.SmoothScrollStaggeredLayoutManager
 * (FlexibleAdapter 5.0.x API; the only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A vertical StaggeredGridLayoutManager whose smooth scroll stops with the target row at the
 * start, and which reports its visible range like a linear one.
 */
public class SmoothScrollStaggeredLayoutManager extends StaggeredGridLayoutManager implements IFlexibleLayoutManager {

    private final Context context;

    public SmoothScrollStaggeredLayoutManager(Context context, int spanCount) {
        super(spanCount, VERTICAL);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new TopSnappedSmoothScroller(context, this);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * The smallest first visible position over the spans (NO_POSITION when empty).
     */
    @Override
    public int findFirstVisibleItemPosition() {
        int first = RecyclerView.NO_POSITION;
        for (int position : findFirstVisibleItemPositions(null)) {
            if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                first = position;
            }
        }
        return first;
    }

    /**
     * The largest last visible position over the spans (NO_POSITION when empty).
     */
    @Override
    public int findLastVisibleItemPosition() {
        int last = RecyclerView.NO_POSITION;
        for (int position : findLastVisibleItemPositions(null)) {
            if (position > last) {
                last = position;
            }
        }
        return last;
    }
}
