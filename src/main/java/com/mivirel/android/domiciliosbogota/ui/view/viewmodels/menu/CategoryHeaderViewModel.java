/*
 * Menu sub item that shows one image at the top of an expanded category. Its id is the image URL
 * itself, so equality with other items rests on that URL. The adapter gets the single-image
 * layout, builds a HeaderCategoriesViewHolder and binds by passing the item, which exposes the URL
 * through getImageUrl.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.HeaderCategoriesViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuItemViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template.MenuItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class CategoryHeaderViewModel extends MenuItem {

    private final String imageUrl;

    public CategoryHeaderViewModel(String id) {
        super(id);
        this.imageUrl = id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_single_image;
    }

    public MenuItemViewHolder instantiateViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderCategoriesViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MenuItemViewHolder holder, int position, List payloads) {
        // The holder must be the HeaderCategoriesViewHolder made by instantiateViewHolder, or this
        // cast throws ClassCastException.
        HeaderCategoriesViewHolder categoriesViewHolder = (HeaderCategoriesViewHolder) holder;
        categoriesViewHolder.bind(this);
    }

    public String getImageUrl() {
        return imageUrl;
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
