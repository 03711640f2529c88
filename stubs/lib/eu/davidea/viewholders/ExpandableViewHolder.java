/*
 * Stand-in for eu.davidea.viewholders.ExpandableViewHolder (FlexibleAdapter 5.0.x API; see
 * FlexibleViewHolder).
 */
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * View holder of an expandable item: a click expands or collapses it.
 */
public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }

    /**
     * Whether a click on a collapsed row expands it.
     */
    protected boolean isViewExpandableOnClick() {
        return true;
    }

    /**
     * Whether a click on an expanded row collapses it.
     */
    protected boolean isViewCollapsibleOnClick() {
        return true;
    }

    /**
     * Whether the row itself is rebound (with a payload) when it expands or collapses.
     */
    protected boolean shouldNotifyParentOnClick() {
        return false;
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mAdapter.isExpanded(position)) {
            if (isViewCollapsibleOnClick()) {
                collapseView(position);
            }
        } else if (isViewExpandableOnClick()) {
            expandView(position);
        }
    }

    protected void expandView(int position) {
        mAdapter.expand(position, shouldNotifyParentOnClick());
    }

    protected void collapseView(int position) {
        mAdapter.collapse(position, shouldNotifyParentOnClick());
    }

    @Override
    public void onClick(View view) {
        toggleExpansion();
        super.onClick(view);
    }
}
