/*
 * Coupon sent with an order: a code under codigo and, optionally, order details under pedido. The
 * one-argument constructor leaves deliveryCouponInfo null, and Gson omits null fields by default,
 * so pedido is then absent from the JSON. Java serialization of a Coupon works only if
 * DeliveryCouponInfo is serializable too.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable{
    @SerializedName(value = "codigo")
    private String code;
    @SerializedName(value = "pedido")
    private DeliveryCouponInfo deliveryCouponInfo;

    public Coupon(String code, DeliveryCouponInfo deliveryCouponInfo) {
        this.code = code;
        this.deliveryCouponInfo = deliveryCouponInfo;
    }

    public Coupon(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DeliveryCouponInfo getDeliveryCouponInfo() {
        return deliveryCouponInfo;
    }

    public void setDeliveryCouponInfo(DeliveryCouponInfo deliveryCouponInfo) {
        this.deliveryCouponInfo = deliveryCouponInfo;
    }
}
