/*
 * Contract for one category's subcategory screen: it shows the category, selects a subcategory tab
 * and applies cart updates and item counts.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories;

import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface SubcategoryView extends DeliveryView {

    void updateSubcategoryCart(CartUpdate cartUpdate);

    void showItemCount(Integer integer);

    void showCategory(Category category);

    /**
     * Takes a tab position, like selectCategory in the menu categories view.
     */
    void selectSubcategory(int tab);
}
