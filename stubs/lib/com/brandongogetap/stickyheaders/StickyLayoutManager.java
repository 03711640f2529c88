/*
 * Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager (stickyheaders library, not
 * served by any registry here). The pinned header is drawn over the list; touches reach the rows
 * under it.
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

/**
 * A vertical LinearLayoutManager that keeps the header of the top section pinned at the top; the
 * next header pushes it up as it arrives.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private static final int DEFAULT_ELEVATION_DP = 5;

    private final StickyHeaderHandler headerHandler;
    private final float density;
    private int elevationPx = -1;
    private RecyclerView recyclerView;
    private final HeaderDecoration decoration = new HeaderDecoration();

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        // Always vertical and never reversed; the library also has a constructor taking
        // orientation and reverse layout, which this stub lacks.
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Draws a shadow under the pinned header, of the default height, or none.
     */
    public void elevateHeaders(boolean elevateHeaders) {
        elevationPx = elevateHeaders ? Math.round(DEFAULT_ELEVATION_DP * density) : -1;
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
    }

    /**
     * Draws a shadow of the given height (dp) under the pinned header.
     */
    public void elevateHeaders(int dp) {
        elevationPx = Math.round(dp * density);
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        decoration.holder = null;
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A new layout follows data changes: the pinned copy is bound again on the next draw.
        decoration.holderPosition = -1;
        super.onLayoutChildren(recycler, state);
    }

    private boolean isHeader(List<?> data, int position) {
        return position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
    }

    /**
     * Draws a bound copy of the current section's header row over the top of the list.
     */
    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        RecyclerView.ViewHolder holder;
        int holderPosition = -1;
        int holderViewType = -1;
        private final Paint shadowPaint = new Paint();

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null || parent.getChildCount() == 0 || headerHandler == null) {
                return;
            }
            List<?> data = headerHandler.getAdapterData();
            View firstChild = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(firstChild);
            if (firstPosition == RecyclerView.NO_POSITION || data == null) {
                return;
            }
            int headerPosition = firstPosition;
            while (headerPosition >= 0 && !isHeader(data, headerPosition)) {
                headerPosition--;
            }
            if (headerPosition < 0 || headerPosition >= adapter.getItemCount()) {
                return;
            }
            if (headerPosition == firstPosition && firstChild.getTop() >= 0) {
                return;
            }
            View header = bindHeader(parent, adapter, headerPosition);
            int offset = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position > headerPosition && isHeader(data, position)) {
                    if (child.getTop() < header.getHeight()) {
                        offset = child.getTop() - header.getHeight();
                    }
                    break;
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), offset);
            header.draw(canvas);
            // Unlike the library, which gives the pinned header view a real elevation, this stub
            // paints the shadow itself as elevationPx one-pixel rows of black whose alpha falls
            // linearly; for example, 5 dp at density 2 is 10 rows with alpha 60, 54, and so on
            // down to 6.
            if (elevationPx > 0) {
                for (int i = 0; i < elevationPx; i++) {
                    shadowPaint.setColor(Color.argb(60 * (elevationPx - i) / elevationPx, 0, 0, 0));
                    canvas.drawRect(0, header.getHeight() + i, header.getWidth(), header.getHeight() + i + 1, shadowPaint);
                }
            }
            canvas.restore();
        }

        @SuppressWarnings("unchecked")
        private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
            int viewType = adapter.getItemViewType(position);
            if (holder == null || holderViewType != viewType) {
                holder = adapter.createViewHolder(parent, viewType);
                holderViewType = viewType;
                holderPosition = -1;
            }
            if (holderPosition != position) {
                adapter.bindViewHolder(holder, position);
                holderPosition = position;
            }
            View view = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
