/*
 * Gson fills one entry of the user's payment history from the server JSON. All eight fields are
 * strings, so nothing is parsed here; a key missing from the reply leaves its getter returning
 * null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery;

import com.google.gson.annotations.SerializedName;

/**
 * One online payment of the user. id and total are numeric text.
 */
public class PaymentRecordsDto {

    @SerializedName(value = "comprobante")
    private String voucher;
    @SerializedName(value = "id")
    private String id;
    /**
     * Id of the order the payment was made for, as text from "pedido_id".
     */
    @SerializedName(value = "pedido_id")
    private String deliveryId;
    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "marca")
    private String brand;
    @SerializedName(value = "total")
    private String total;
    /**
     * Date text exactly as the server sends it.
     */
    @SerializedName(value = "fecha")
    private String createdDate;
    @SerializedName(value = "estado")
    private String status;

    public String getVoucher() {
        return voucher;
    }

    public String getId() {
        return id;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getAlias() {
        return alias;
    }

    public String getBrand() {
        return brand;
    }

    public String getTotal() {
        return total;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getStatus() {
        return status;
    }

}
