/*
 * Models a promotion tied to an establishment, its products or an establishment category. Gson
 * deserializes it from JSON whose keys are in Spanish and mapped through SerializedName. Most
 * setters return the instance so a promo can be built in one chained expression, but
 * setPromoFilter and setRating return nothing and break the chain. Sorting a list of promos orders
 * them by their order field, ascending, through compareTo.
 */
package com.mivirel.android.domiciliosbogota.model.promos;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Promo implements Serializable, Comparable<Promo>{

    /**
     * Has no SerializedName, so Gson reads it from a key literally named id; isPromoFilter and
     * rating likewise use their own field names.
     */
    private Integer id;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "exclusiva")
    private boolean isExclusive;
    @SerializedName(value = "destacado")
    private boolean isFeatured;
    @SerializedName(value = "establecimiento_id")
    private Integer establishmentId;
    @SerializedName(value = "productos")
    private List<Integer> productsIds;
    @SerializedName(value = "categorias_establecimiento_id")
    private Integer categoryEstablishmentId;
    @SerializedName(value = "categoria")
    private String categoryEstablishmentName;
    /**
     * Mapped from the key ordenes, which is separate from order below, read from orden.
     */
    @SerializedName(value = "ordenes")
    private Integer maxOrders;
    @SerializedName(value = "orden")
    private Integer order;
    @SerializedName(value = "imagen_path")
    private String bannerPath;
    private boolean isPromoFilter;
    private String rating;

    public Integer getId() {
        return id;
    }

    public Promo setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Promo setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public Promo setExclusive(boolean exclusive) {
        isExclusive = exclusive;
        return this;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public Promo setFeatured(boolean featured) {
        isFeatured = featured;
        return this;
    }

    public Integer getEstablishmentId() {
        return establishmentId;
    }

    public Promo setEstablishmentId(Integer establishmentId) {
        this.establishmentId = establishmentId;
        return this;
    }

    public List<Integer> getProductsIds() {
        return productsIds;
    }

    public Promo setProductsIds(List<Integer> productsIds) {
        this.productsIds = productsIds;
        return this;
    }

    public Integer getCategoryEstablishmentId() {
        return categoryEstablishmentId;
    }

    public Promo setCategoryEstablishmentId(Integer categoryEstablishmentId) {
        this.categoryEstablishmentId = categoryEstablishmentId;
        return this;
    }

    public String getCategoryEstablishmentName() {
        return categoryEstablishmentName;
    }

    public Promo setCategoryEstablishmentName(String categoryEstablishmentName) {
        this.categoryEstablishmentName = categoryEstablishmentName;
        return this;
    }

    public Integer getMaxOrders() {
        return maxOrders;
    }

    public Promo setMaxOrders(Integer maxOrders) {
        this.maxOrders = maxOrders;
        return this;
    }

    public Integer getOrder() {
        return order;
    }

    public Promo setOrder(Integer order) {
        this.order = order;
        return this;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public Promo setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
        return this;
    }

    public boolean isPromoFilter() {
        return isPromoFilter;
    }

    public void setPromoFilter(boolean promoFilter) {
        isPromoFilter = promoFilter;
    }
    public String getRating() {
        return rating;
    }
    public void setRating(String rating) {
        this.rating = rating;
    }
    @Override
    public int compareTo(@NonNull Promo o) {
        // Unboxes both order values, so a promo whose order is null throws NullPointerException
        // when compared or sorted. The result is negative when this order is smaller; for example,
        // promos with order 3 and 1 sort as 1, then 3.
        return this.order.compareTo(o.order);
    }
}
