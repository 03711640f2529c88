/*
 * Stand-in for eu.davidea.flexibleadapter.common.FlexibleItemDecoration (FlexibleAdapter 5.0.x
 * API; the only served release, 5.1.0, is built on AndroidX).
 */
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Spaces rows apart: each row of the chosen view types (of every type when none is chosen) gets
 * the offset on each side, so neighbours end up twice the offset apart.
 */
public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Set<Integer> viewTypes = new HashSet<>();
    private int offsetPx;

    public FlexibleItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Applies the offset to rows of this view type (a layout resource with FlexibleAdapter).
     */
    public FlexibleItemDecoration addItemViewType(int viewType) {
        viewTypes.add(viewType);
        return this;
    }

    /**
     * The offset, in dp, given to each side of a row.
     */
    public FlexibleItemDecoration withOffset(int offsetDp) {
        offsetPx = Math.round(offsetDp * density);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null
                || (!viewTypes.isEmpty() && !viewTypes.contains(adapter.getItemViewType(position)))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(offsetPx, offsetPx, offsetPx, offsetPx);
    }
}
