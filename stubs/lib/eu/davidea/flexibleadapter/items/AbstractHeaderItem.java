/*
 * Stand-in for eu.davidea.flexibleadapter.items.AbstractHeaderItem (FlexibleAdapter 5.0.x API;
 * see IFlexible).
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Base header item; headers are not selectable.
 */
public abstract class AbstractHeaderItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH>
        implements IHeader<VH> {

    public AbstractHeaderItem() {
        setSelectable(false);
    }
}
