/*
 * Declares the cart operations: adding, putting, updating and removing products, clearing the
 * cart, reading the cart and its status, and setting the delivery cost. The methods ending in
 * AndNotify, and observeCartChanges, take an OnCartChanged listener that receives a CartUpdate.
 * Loading, status, checkout availability and added products are each reported through their own
 * small callback interface.
 */
package com.mivirel.android.domiciliosbogota.domain.cart;

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.cart.Cart;
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus;
import com.mivirel.android.domiciliosbogota.model.cart.CartUpdate;
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

import java.util.List;

public interface CartInteractor {

  void addProduct(Product product);

  void addProductAndNotify(Product product, OnCartChanged onCartChanged);

  void putProduct(Product product);

  void removeProductAndNotify(Product product, OnCartChanged onCartChanged);

  void updateProduct(Product product);

  void updateProductAndNotify(Product product, OnCartChanged onCartChanged);

  void clearCart();

  void loadCart(OnGetCartFinished callback);

  void observeCartChanges(OnCartChanged callback);

  Product getLastProduct();

  void setDeliveryCost(Double cost);

  void observeCanGoToCheckout(OnCanGoToCheckoutCallback callback);

  Cart getCart();

  void getCartStatus(OnGetCartStatusCallback callback);

  /**
   * Unlike the other mutators, it returns its result directly instead of through a callback.
   */
  Boolean addProductWithQuantity(Product product, int quantity, boolean onlySameProducts);

  void getAddedProducts(OnGetAddedProducts callback);

  /**
   * Reports either a product list or, through a separate method, that no products were added.
   */
  interface OnGetAddedProducts {
    void onProductsAdded(List<Product> addedProducts);

    void onNoProductsAdded();
  }

  interface OnCartChanged {
    void onCartUpdated(CartUpdate cartUpdate);
  }

  interface OnGetCartFinished {
    void onCartLoaded(Cart cart);

    void onCartError(DeliveryException e);
  }

  interface OnGetCartStatusCallback {
    void onCartStatus(CartStatus cartStatus);
  }

  interface OnCanGoToCheckoutCallback {
    void onCheckoutAvailability(boolean canGoToCheckout);
  }
}
