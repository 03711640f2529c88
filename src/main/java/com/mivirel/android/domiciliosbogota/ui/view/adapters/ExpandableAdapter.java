/*
 * Drives an expandable menu list of category and product items with FlexibleAdapter, and relays
 * product and category events to a MenuEventListener. Product row quantities are kept in step with
 * a selection list. syncProducts refreshes each selected product's row, then zeroes the quantity
 * of every product missing from the selection. resetAllQuantities zeroes all of them. Rows are
 * refreshed through notifyItemChanged with the quantity as payload.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.CategoryViewModel;
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.menu.ProductViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends FlexibleAdapter<CategoryViewModel> {

    private final MenuEventListener menuListener;

    public ExpandableAdapter(@Nullable List<CategoryViewModel> items, @Nullable Object listeners, MenuEventListener menuListener) {
        super(items, listeners, true);
        // Replaces the inherited mHandler with one on the main looper that uses MyHandlerCallback.
        mHandler = new Handler(Looper.getMainLooper(), new MyHandlerCallback());
        this.menuListener = menuListener;
    }

    @Override
    public void updateDataSet(List<CategoryViewModel> items, boolean animate) {
        super.updateDataSet(items, animate);
    }

    public void dispatchProductAdded(Product product) {
        // Each dispatch method does nothing when no menu listener was supplied.
        if (menuListener != null) menuListener.onProductAdded(product);
    }

    public void dispatchProductRemoved(Product product) {
        if (menuListener != null) menuListener.onProductUpdated(product);
    }

    public void dispatchProductUpdated(Product product) {
        if (menuListener != null) menuListener.onProductRemoved(product);
    }

    public void updateProductQuantity(Product product) {
        // The position counts every current item, categories included, so it matches the adapter
        // position given to notifyItemChanged.
        int position = 0;
        for (AbstractFlexibleItem item : getCurrentItems()) {
            if (item instanceof ProductViewModel
                    && ((ProductViewModel) item).getProduct().getId() == product.getId()) {
                // Passing the quantity as the payload delivers it to the bind call for that row.
                notifyItemChanged(position, product.getQuantity());
                break;
            }
            position++;
        }
    }

    public void dispatchCategoryClicked(Category category) {
        if (menuListener != null) menuListener.onCategoryClicked(category);
    }

    /**
     * For each product row whose id is not in selectedProducts, sets the Product's own quantity to
     * 0 and notifies that row. For example, with rows for products 5 and 7 and a selection holding
     * only 5, product 7 is set to 0 and its row is refreshed.
     */
    private void clearAbsentProducts(List<Product> selectedProducts) {
        int position = 0;
        for (AbstractFlexibleItem item : getCurrentItems()) {
            if (item instanceof ProductViewModel) {
                ProductViewModel productViewModel = (ProductViewModel) item;
                if(!containsProduct(productViewModel.getProduct(), selectedProducts)) {
                    productViewModel.getProduct().setQuantity(0);
                    notifyItemChanged(position, productViewModel.getProduct().getQuantity());
                }
            }
            position++;
        }
    }

    /**
     * A linear search by id. An empty list always gives false, which resetAllQuantities relies on.
     */
    private boolean containsProduct(Product target, List<Product> selectedProducts) {
        for(Product product : selectedProducts) {
            if(product.getId() == target.getId()) {
                return true;
            }
        }
        return false;
    }

    public void resetAllQuantities() {
        // An empty selection makes every product row count as absent, so all quantities are
        // zeroed.
        clearAbsentProducts(new ArrayList<>());
    }

    public void syncProducts(List<Product> selectedProducts) {
        // Selected products are refreshed first, then clearAbsentProducts zeroes the rest. Each
        // updateProductQuantity call scans the whole item list, so the cost grows with selection
        // size times item count.
        for(Product product : selectedProducts) {
            updateProductQuantity(product);
        }
        clearAbsentProducts(selectedProducts);
    }

    /**
     * Installed by the constructor as the callback of the adapter's main-looper handler.
     */
    private class MyHandlerCallback extends FlexibleAdapter<CategoryViewModel>.HandlerCallback {
        @Override
        public boolean handleMessage(Message msg) {
            // The library's handling always runs first; its result is kept for 1, 2, 3 and 8,
            // messages 10 and 11 are consumed here and anything else is reported as unhandled
            boolean result = super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                case 8:
                    break;
                case 10:
                case 11:
                    result = true;
                    break;
                default:
                    result = false;
            }
            return result;
        }
    }

    /**
     * Receiver for the events passed on by the dispatch methods. A null listener turns all of them
     * into no-ops.
     */
    public interface MenuEventListener {
        void onProductAdded(Product product);

        void onCategoryClicked(Category category);

        void onProductRemoved(Product product);

        void onProductUpdated(Product product);

    }
}
