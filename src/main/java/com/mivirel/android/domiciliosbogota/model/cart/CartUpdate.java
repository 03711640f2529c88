/*
 * Carries one cart change: the product affected, the resulting product count and total, and
 * optionally a CartStatus attached afterwards. The no-argument constructor leaves the product and
 * status null and the numbers at zero until the setters fill them.
 */
package com.mivirel.android.domiciliosbogota.model.cart;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

public class CartUpdate {

  private Product mProduct;
  private int mNumberOfProducts;
  private double mTotal;
  /**
   * Neither constructor sets this; it stays null until setCartStatus is called.
   */
  private CartStatus mCartStatus;

  public CartUpdate(Product product, int numberOfProducts, double total) {
    this.mProduct = product;
    this.mNumberOfProducts = numberOfProducts;
    this.mTotal = total;
  }

  public CartUpdate() {
  }

  public CartStatus getCartStatus() {
    return mCartStatus;
  }

  public void setCartStatus(CartStatus cartStatus) {
    this.mCartStatus = cartStatus;
  }

  public Product getProduct() {

    return mProduct;
  }

  public void setProduct(Product product) {
    mProduct = product;
  }

  public int getNumberOfProducts() {

    return mNumberOfProducts;
  }

  public void setNumberOfProducts(int numberOfProducts) {
    this.mNumberOfProducts = numberOfProducts;
  }

  public double getTotal() {
    return mTotal;
  }

  public void setTotal(double total) {
    this.mTotal = total;
  }
}
