/*
 * Stand-in for eu.davidea.flexibleadapter.items.AbstractFlexibleItem (FlexibleAdapter 5.0.x API;
 * see IFlexible).
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Base item holding the flags. Subclasses must define equals: the adapter finds items by it.
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    protected boolean mHidden = false;
    protected boolean mSelectable = true;

    @Override
    public abstract boolean equals(Object o);

    @Override
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }

    @Override
    public boolean isSelectable() {
        return mSelectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }
}
