/*
 * Mutable Gson bean for the online payment data of a placed order. Each accessor passes its value
 * straight through, and a key missing from the reply leaves its field null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * Online payment data of a placed order: card alias, card brand and payment voucher.
 */
public class InfoOrderDto {

    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "marca")
    private String brand;
    /**
     * The voucher stays the raw string sent under "comprobante_pago", and nothing here parses it.
     */
    @SerializedName(value = "comprobante_pago")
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
