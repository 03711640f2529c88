/*
 * Expandable category row that also serves as the header of its section, with its sub items built
 * once from the category model at construction. The selectable flag goes to the view holder, hides
 * the expand arrow when set, and switches every product sub item to grid mode. Binding draws the
 * category with its current expansion state, then hides the container when the item is hidden.
 * Equality and hash code both come from the numeric category id.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.SubCategory;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.CategoryViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template.MenuItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable menu category whose sub items are its header image, subcategories and products.
 */
public class CategoryViewModel extends AbstractFlexibleItem implements IExpandable, IHeader {

    private final Category category;
    private boolean expanded = false;
    /**
     * Built once in the constructor and returned as is by getSubItems, so the adapter works on
     * this same list.
     */
    private final List<MenuItem> subItems;
    private final boolean selectable;
    private final Currency currency;

    public CategoryViewModel(Category category, Currency currency, boolean expanded, boolean selectable, boolean showDivider) {
        this.category = category;
        this.currency = currency;
        // Runs before selectable is stored, so createSubItems takes the flag as an argument
        // instead of reading the field; currency must already be set because the product items are
        // given it here.
        this.subItems = createSubItems(category, selectable, showDivider);
        this.selectable = selectable;
        setHidden(expanded);
        setExpanded(selectable);
        setSelectable(false);
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CategoryViewModel) {
            CategoryViewModel inItem = (CategoryViewModel) inObject;
            // Compares the numeric category ids with ==, matching hashCode, which returns the same
            // id.
            return this.getCategory().getId() == inItem.getCategory().getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_menu_categories;
    }

    public CategoryViewHolder instantiateViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter, selectable);
    }

    public void bindCategoryViewHolder(FlexibleAdapter adapter, CategoryViewHolder holder, int position, List payloads) {
        // The holder draws the category with the payloads and current expansion state; the checks
        // below then hide parts of that view.
        holder.bindCategory(this, payloads, isExpanded());
        if (isHidden()) {
            holder.hideContainer();
        }
        // Selectable categories never show the expand arrow.
        if (selectable) {
            holder.hideArrow();
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        bindCategoryViewHolder(adapter, viewHolder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return instantiateViewHolder(view, adapter);
    }

    @Override
    public int hashCode() {
        return category.getId();
    }

    public String getName() {
        return category.getName();
    }

    public boolean isFeatured() {
        // A category counts as featured when its model says so or when its name matches one fixed
        // title, compared without regard to case.
        return category.isFeatured() || category.getName().toLowerCase().equalsIgnoreCase("Los m\u00e1s pedidos");
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getExpansionLevel() {
        // Categories sit at the top level, so the expansion level is always 0.
        return 0;
    }

    @Override
    public List<MenuItem> getSubItems() {
        return subItems;
    }

    /**
     * List order is the order rows appear under the category. Null subcategory or product lists
     * from the model are skipped, and a null or empty image URL adds no header.
     */
    private List<MenuItem> createSubItems(Category category, boolean gridMode, boolean showDivider) {
        List<MenuItem> subItems = new ArrayList<>();
        if (category.getImageUrl() != null && !category.getImageUrl().isEmpty()) {
            subItems.add(new CategoryHeaderViewModel(category.getImageUrl()));
        }
        if (category.getSubCategories() != null) {
            for (int i = 0; i < category.getSubCategories().size(); i++) {
                subItems.add(new SubcategoryViewModel(category.getSubCategories().get(i)));
            }
        }
        if (category.getProducts() != null) {
            for (int i = 0; i < category.getProducts().size(); i++) {
                // Each product gets this category and currency, so its id includes the category id
                // and it can later tell whether it is the category's last product.
                ProductViewModel productViewModel = new ProductViewModel(category.getProducts().get(i), currency, category, showDivider);
                productViewModel.setGridMode(gridMode);
                subItems.add(productViewModel);
            }
        }

        return subItems;
    }
}
