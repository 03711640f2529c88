/*
 * Declares what a presenter can ask of the product extras screen: it passes the establishment,
 * products and a quantity, shows group headers by position, and toggles progress or an empty-menu
 * state on top of the common DeliveryView calls.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.menu.extras;

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.view.common.extras_drawer.GroupHeaderDrawer;

public interface ExtrasView extends DeliveryView {
    void showEstablishment(Establishment establishment);

    void showProgress();

    void hideProgress();

    void showGroupHeader(GroupHeaderDrawer header, int position);

    /**
     * Takes the same arguments as showGroupHeader, a header drawer and its int position, so the
     * view can refresh the header at a position it has already shown.
     */
    void updateGroupHeader(GroupHeaderDrawer header, int position);

    void showMessageRes(int resId);

    void addProduct(Product product);

    void showProduct(Product product);

    void setProgressVisible(boolean visible);

    void setQuantity(Integer quantity);

    void showEmptyMenu();
}
