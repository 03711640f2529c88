/*
 * Stand-in for eu.davidea.viewholders.FlexibleViewHolder (FlexibleAdapter 5.0.x API; the only
 * served release, 5.1.0, is built on AndroidX, which this app does not use).
 */
package eu.davidea.viewholders;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * View holder of a {@link FlexibleAdapter} item: passes clicks to the adapter's
 * OnItemClickListener and supplies the animators played when its row scrolls in.
 */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;
    private final boolean stickyHeader;
    private boolean fullSpan;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /**
     * @param stickyHeader true when this holder shows a header that may be pinned at the top
     */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
        this.stickyHeader = stickyHeader;
        view.setOnClickListener(this);
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    /**
     * Makes the row take the whole width in a staggered grid.
     */
    public void setFullSpan(boolean fullSpan) {
        this.fullSpan = fullSpan;
        applyFullSpan();
    }

    public boolean isFullSpan() {
        return fullSpan;
    }

    /**
     * Applies the full-span flag to the row's staggered-grid layout params, if it has them.
     */
    public void applyFullSpan() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(fullSpan);
        }
    }

    /**
     * Elevation of the row while activated, in dp (0: none).
     */
    public float getActivationElevation() {
        return 0f;
    }

    /**
     * Adds the animators to play when this row scrolls into view.
     *
     * @param animators the list to add to
     * @param position  adapter position of the row
     * @param isForward true when scrolling towards the end of the list
     */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }

    /**
     * The position of this holder in the adapter (NO_POSITION while not bound).
     */
    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mAdapter != null && mAdapter.mItemClickListener != null) {
            mAdapter.mItemClickListener.onItemClick(position);
        }
    }
}
