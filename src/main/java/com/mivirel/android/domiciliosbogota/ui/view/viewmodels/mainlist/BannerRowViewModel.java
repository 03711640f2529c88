/*
 * Row for a banner in the main list, identified by the string it is built with, which it also
 * exposes as the banner id. The adapter asks for the banner layout, creates a BannerViewHolder
 * through createViewHolder, and binds by handing the whole item to that holder.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.BannerViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class BannerRowViewModel extends ListItemViewModel {

    private String bannerId;

    public BannerRowViewModel(String id) {
        super(id);
        this.bannerId = id;
    }

    public String getBannerId() {
        return bannerId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_banner;
    }

    public MainListItemViewHolder instantiateViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MainListItemViewHolder holder, int position, List payloads) {
        // The holder must be the BannerViewHolder made by instantiateViewHolder, or this cast
        // throws ClassCastException.
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        viewHolder.bind(this);
    }

    @Override
    public boolean filter(String constraint) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return instantiateViewHolder(view, adapter);
    }
}
