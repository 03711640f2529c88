/*
 * Holds a cart's delivery cost, total and minimum cost, all fixed at construction. The discount,
 * product count, original total and currency are mutable and set afterwards. The formatted getters
 * pass a value to StringUtils.formatCurrency and throw IllegalArgumentException until a currency
 * is set. The subtotal and the minimum-cost gap both read originalTotal, which stays 0 until
 * setOriginalTotal is called.
 */
package com.mivirel.android.domiciliosbogota.model.cart;

import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;

public final class CartStatus {

  private final double deliveryCost;
  private final double total;
  private final double minimumCost;
  private double discount;
  private int numberOfProducts;
  private double originalTotal;
  private Currency currency;

  public CartStatus(double deliveryCost, double total, double minimumCost) {
    this.deliveryCost = deliveryCost;
    this.total = total;
    this.minimumCost = minimumCost;
    // The three-argument form starts with no discount. In both constructors numberOfProducts,
    // originalTotal and currency keep their Java defaults of 0, 0.0 and null.
    discount = 0d;
  }

  public CartStatus(double deliveryCost, double total, double minimumCost, double discount) {
    this.deliveryCost = deliveryCost;
    this.total = total;
    this.minimumCost = minimumCost;
    this.discount = discount;
  }

  /**
   * Calculates how much is still missing to reach the minimum order amount
   *
   * @return the minimum order amount minus the original total
   */
  public double getDifferenceForMinimumCost() {
    // For example, a minimum of 20000 and an original total of 15000 give 5000. A cart above the
    // minimum yields a negative value, and before setOriginalTotal is called the whole minimum is
    // returned.
    return minimumCost - originalTotal;
  }

  public double getDeliveryCost() {
    return deliveryCost;
  }

  public double getTotal() {

    return total;
  }

  public int getNumberOfProducts() {
    return numberOfProducts;
  }

  public void setNumberOfProducts(int numberOfProducts) {
    this.numberOfProducts = numberOfProducts;
  }

  public double getMinimumCost() {
    return minimumCost;
  }

  public double getDiscount() {
    return discount;
  }

  public void setDiscount(double discount) {
    this.discount = discount;
  }

  /**
   * Returns the same value as getOriginalTotal; total is a separate figure supplied to the
   * constructor.
   */
  public double getSubtotal() {
    return originalTotal;
  }

  public Currency getCurrency() {
    return currency;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  /**
   * Currency functions.
   */

  public String getSubTotalFormatted() {
    checkCurrency();
    return StringUtils.formatCurrency(getSubtotal(), currency);
  }

  public String getTotalFormatted() {
    checkCurrency();
    return StringUtils.formatCurrency(getTotal(), currency);
  }

  public String getDiscountFormatted() {
    checkCurrency();
    return StringUtils.formatCurrency(getDiscount(), currency);
  }

  public String getDeliveryCostFormatted() {
    checkCurrency();
    return StringUtils.formatCurrency(getDeliveryCost(), currency);
  }

  /**
   * Every formatted getter calls this first, so none of them hands a null currency to the
   * formatter.
   */
  private void checkCurrency() {
    if (currency == null) {
      throw new IllegalArgumentException("Need currency to invoke formatted methods");
    }
  }

  public double getOriginalTotal() {
    return originalTotal;
  }

  public void setOriginalTotal(double originalTotal) {
    this.originalTotal = originalTotal;
  }
}
