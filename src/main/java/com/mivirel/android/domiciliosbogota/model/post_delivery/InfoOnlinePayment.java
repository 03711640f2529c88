/*
 * Mutable Serializable holder of an order's card payment data, filled through setters; each field
 * stays null until set. LastDeliveries keeps one, so it goes along when the order is serialized.
 */
package com.mivirel.android.domiciliosbogota.model.post_delivery;

import java.io.Serializable;

/**
 * Online payment data of an order: card alias, card brand and payment voucher.
 */
public class InfoOnlinePayment implements Serializable {

    private String alias;
    private String brand;
    private String voucherProof;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVoucherProof() {
        return voucherProof;
    }

    public void setVoucherProof(String voucherProof) {
        this.voucherProof = voucherProof;
    }

}
