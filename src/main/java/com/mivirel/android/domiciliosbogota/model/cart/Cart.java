package com.mivirel.android.domiciliosbogota.model.cart;

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The products being ordered, with the delivery cost and the discount. The discount is a positive
 * amount taken off the products total; the total adds the delivery cost.
 */
public class Cart implements Serializable {

    private List<Product> products = new ArrayList<>();
    private double deliveryCost;
    private double discount;

    public List<Product> getProducts() {
        return products;
    }

    public boolean containsProduct(Product product) {
        return products.contains(product);
    }

    public void addProduct(Product product) {
        products.add(product);
    }

    public void removeProduct(Product product) {
        products.remove(product);
    }

    /**
     * Sum of the full price (extras and quantity included) of every product.
     */
    public double getTotalFromProducts() {
        double total = 0;
        for (Product product : products) {
            total += product.getFullPrice();
        }
        return total;
    }

    public int getTotalNumberOfProducts() {
        int count = 0;
        for (Product product : products) {
            count += product.getQuantity();
        }
        return count;
    }

    /**
     * Products total less the discount.
     */
    public Double getSubtotal() {
        return getTotalFromProducts() - discount;
    }

    public double getTotal() {
        return getSubtotal() + deliveryCost;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public double getDiscount() {
        return discount;
    }

    public void addDiscount(double discount) {
        this.discount += discount;
    }

    public void removeDiscount(Double discount) {
        this.discount -= discount;
    }
}
