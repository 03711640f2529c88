/*
 * Carries app-wide setup values in one mutable object: the locale, store listing data, currency
 * formatting, links to legal pages, the brand, and two external service ids. Every field has a
 * plain getter and setter pair with no checks, so any value, including null, is kept exactly as
 * given. Readers must therefore handle fields that were never set.
 */
package com.mivirel.android.domiciliosbogota.model.common;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.PlayStore;

/***
 * Common set up wrapper
 *
 */
public class CommonSetUpWrapper {

    private String locale;
    private PlayStore playStore;
    /**
     * Holds the formatting settings defined in Currency, such as separators, decimal places,
     * prefix, suffix and code.
     */
    private Currency currency;
    private String termsAndConditionsUrl;
    private String privacyPolicy;
    private String brand;
    private String facebookConversionId;
    private String squareId;

    public String getFacebookConversionId() {
        return facebookConversionId;
    }

    public void setFacebookConversionId(String facebookConversionId) {
        this.facebookConversionId = facebookConversionId;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public PlayStore getPlayStore() {
        return playStore;
    }

    public void setPlayStore(PlayStore playStore) {
        this.playStore = playStore;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

}
