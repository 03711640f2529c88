/*
 * Stand-in for eu.davidea.flexibleadapter.items.IFlexible (FlexibleAdapter 5.0.x API; the only
 * served release, 5.1.0, is built on AndroidX, which this app does not use).
 */
package eu.davidea.flexibleadapter.items;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * An item of a {@link FlexibleAdapter}: its layout (also its view type), how its view holder is
 * made and bound, and its flags.
 */
public interface IFlexible<VH extends RecyclerView.ViewHolder> {

    boolean isHidden();

    void setHidden(boolean hidden);

    boolean isSelectable();

    void setSelectable(boolean selectable);

    @LayoutRes
    int getLayoutRes();

    RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter);

    void bindViewHolder(FlexibleAdapter adapter, VH holder, int position, List<Object> payloads);
}
