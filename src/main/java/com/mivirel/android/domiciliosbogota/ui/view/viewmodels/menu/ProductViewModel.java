/*
 * Menu row for one product within a given category. Its layout follows the grid flag, which has to
 * be set before the adapter asks for the layout. Binding hands the product, search state and
 * divider choice to a ProductViewHolder, then highlights the search text in name and description
 * when a search is active and shows the divider on the category's last product. Filtering matches
 * the search text against name or description, ignoring case.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.ExpandableAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MenuItemViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.ProductViewHolder;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.common.template.MenuItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import java.util.List;

public class ProductViewModel extends MenuItem {

    private Product product;
    private boolean gridMode = false;
    private final Currency currency;
    private final Category category;
    private final boolean showDivider;

    public ProductViewModel(Product product, Currency currency, Category category, boolean showDivider) {
        // Id joins product id and category id as text with a separator, e.g. product 12 in category 3 gives "12_3",
        // so one product listed in two categories yields two items.
        super(String.valueOf(product.getId()) + "_" + category.getId());
        this.product = product;
        this.currency = currency;
        this.category = category;
        this.showDivider = showDivider;
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int getLayoutRes() {
        // The choice is made on each call, so a gridMode change only affects what this returns
        // from then on.
        return gridMode ? R.layout.layout_item_menu_grid_product : R.layout.layout_item_menu_product;
    }

    public MenuItemViewHolder instantiateViewHolder(View view, FlexibleAdapter adapter) {
        // The adapter must be an ExpandableAdapter, or this cast throws ClassCastException.
        return new ProductViewHolder(view, (ExpandableAdapter) adapter, currency);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MenuItemViewHolder holder, int position, List payloads) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        productHolder.bind(this, payloads, adapter.hasSearchText(), gridMode, showDivider);
        if (adapter.hasSearchText()) {
            highlightSearch(adapter, holder);
        }
        markLastProduct(productHolder);
    }

    private void highlightSearch(FlexibleAdapter adapter, MenuItemViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Highlighting uses the adapter's current search text and the green primary color from
        // resources, first on the name view and then on the description view.
        FlexibleUtils.highlightText(((ProductViewHolder) holder).mName, getProduct().getName(), adapter.getSearchText(),
                context.getResources().getColor(R.color.green_primary));
        FlexibleUtils.highlightText(((ProductViewHolder) holder).mDescription, getProduct().getDescription(), adapter.getSearchText(),
                context.getResources().getColor(R.color.green_primary));
    }

    private void markLastProduct(ProductViewHolder holder) {
        if (category != null) {
            List<Product> products = category.getProducts();
            // Products are matched by id against the last entry of the category's product list;
            // with products 4, 7 and 9, only product 9 gets the divider shown.
            if (products.get(products.size() - 1).getId() == getProduct().getId()) {
                holder.showDivider();
            }
        }
    }

    @Override
    public boolean filter(String constraint) {
        // Both sides are upper-cased, so "piz" matches a product named "Pizza"; the description is
        // checked first, then the name.
        final String constraintUpperCase = constraint.toUpperCase();
        return this.product.getDescription().toUpperCase().contains(constraintUpperCase)
                || this.product.getName().toUpperCase().contains(constraintUpperCase);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return instantiateViewHolder(view, adapter);
    }
}
