/*
 * Contract for an establishment's menu categories screen. It shows the header, menu and product
 * lists or an empty state, and it applies CartUpdate changes and product counts. It can also
 * select a category tab and remove a product.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.categories;

import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.EstablishmentMenu;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface MenuCategoriesView extends  DeliveryView{

    void showEstablishmentHeader(Establishment establishment);

    void showCategories();

    void showMenu(EstablishmentMenu menu);

    void bindEstablishment(Establishment establishment);

    void updateCart(CartUpdate cartUpdate);

    void clearProducts();

    void showProducts(List<Product> products);

    void showEmptyState();

    /**
     * Takes a boxed Integer resource id, so null can be passed, unlike the text-based message
     * calls elsewhere.
     */
    void showError(Integer messageResId);

    void showProductCount(Integer integer);

    /**
     * selectCategory takes a tab index. removeProductAt takes the product's maximum quantity,
     * which it shows in the quantity-exceeded dialog.
     */
    void selectCategory(int tabIndex);

    void removeProductAt(int position);
}
