/*
 * Declares what a menu fragment can ask of its host: show a category or product, update the cart
 * and its count, set up the toolbar and elevation, pass the establishment, read the fragment's
 * arguments, go back, or close the menu.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.menu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.Category;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

public interface MenuFragmentCallback {

  void showCategory(Category category);

  void updateCart(final CartUpdate cartUpdate);

  void setupToolbar(Toolbar toolbar);

  void onBackPressed();

  void setElevation(float elevation);

  void setEstablishment(Establishment establishment);

  void showProduct(Product product);

  Bundle getFragmentArguments();

  void setCartCount(Integer cartCount);

  void closeMenu();
}
