/*
 * Menu row for a subcategory inside an expanded category, whose id is the subcategory id as text.
 * The adapter gets the subcategory layout, builds a SubcategoryViewHolder tied to the
 * ExpandableAdapter, and binds by passing the item. getCategory returns the subcategory model
 * typed as a Category.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.SubCategory;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuItemViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.SubcategoryViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template.MenuItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class SubcategoryViewModel extends MenuItem {

    private final SubCategory subCategory;

    public SubcategoryViewModel(SubCategory category) {
        // Product ids carry an underscore and a category id, for example "12_3", so a subcategory
        // with id 12, giving "12", never equals a product item.
        super(String.valueOf(category.getId()));
        this.subCategory = category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_menu_subcategory;
    }

    public MenuItemViewHolder instantiateViewHolder(View view, FlexibleAdapter adapter) {
        // The adapter must be an ExpandableAdapter, or this cast throws ClassCastException.
        return new SubcategoryViewHolder(view, (ExpandableAdapter) adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MenuItemViewHolder holder, int position, List payloads) {
        SubcategoryViewHolder subcategoryViewHolder = (SubcategoryViewHolder) holder;
        subcategoryViewHolder.bind(this);
    }

    public Category getCategory() {
        return subCategory;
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
