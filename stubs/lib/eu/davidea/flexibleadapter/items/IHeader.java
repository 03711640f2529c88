/*
 * Stand-in for eu.davidea.flexibleadapter.items.IHeader (FlexibleAdapter 5.0.x API; see
 * IFlexible).
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * A header item: it starts a section and can be shown pinned (sticky) at the top.
 */
public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
