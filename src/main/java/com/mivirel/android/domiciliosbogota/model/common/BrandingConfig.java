/*
 * Stores branding image references as one ORMLite table row, keyed by a string id and carrying a
 * required expiry value alongside the splash, home and cart image strings.
 */
package com.mivirel.android.domiciliosbogota.model.common;

import com.j256.ormlite.field.DatabaseField;

/***
 * Branding config dto
 *
 */
public class BrandingConfig {

    /**
     * These constants equal the field names, which ORMLite uses as column names by default, so
     * they can name columns in queries.
     */
    public static final String SPLASH_IMAGE = "splashImage";
    public static final String HOME_IMAGE = "homeImage";
    public static final String CART_IMAGE = "cartImage";

    /**
     * canBeNull = false makes the column NOT NULL, so a row cannot be saved while expires is null.
     */
    @DatabaseField(canBeNull = false)
    private Long expires;

    /**
     * id = true makes this string the row's primary key, so saving another row with the same id
     * targets the same record.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String splashImage;

    @DatabaseField
    private String homeImage;

    @DatabaseField
    private String cartImage;

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getExpires() {
        return expires;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public String getHomeImage() {
        return homeImage;
    }

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    public String getCartImage() {
        return cartImage;
    }

    public void setCartImage(String cartImage) {
        this.cartImage = cartImage;
    }
}
