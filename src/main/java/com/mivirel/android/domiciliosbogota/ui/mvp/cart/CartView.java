/*
 * View contract for the cart screen. It extends TimerView, so the same implementer also takes
 * timer callbacks. It covers item count and totals, status and status changes, quantity, products
 * with their currency, the establishment, empty and hidden states, and messages.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.cart;

import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;
import com.mivirel.android.domiciliosbogota.ui.mvp.timer.TimerView;

import java.util.List;

/**
 * View for cart
 */
public interface CartView extends TimerView {

  void showItemCount(int itemCount);

  void showTotals(double subtotal, double total);

  void showCartStatus(CartStatus cartStatus);

  void hideCart();

  void showQuantity(Integer quantity);

  void refreshCart();

  void showCartUpdate(CartUpdate cartUpdate);

  void showMessage(String message);

  /**
   * Takes a resource id, unlike showMessage, which takes ready text.
   */
  void showError(int messageResId);

  /**
   * The currency string comes with the product list so the implementer can format prices with it.
   */
  void showProducts(List<Product> data, String currency);

  void showEstablishment(Establishment establishment);

  void showEmptyCart();

  void showStatusChange(CartStatus cartStatus);

  void showCart(Cart cart);
}
