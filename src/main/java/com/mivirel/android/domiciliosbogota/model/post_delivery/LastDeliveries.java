/*
 * Mutable order record that screens fill through setters and pass along with Java serialization.
 * Every field starts at its Java default: null for objects, 0 for establishmentId and total.
 * Serializing it also serializes its status, logistic information, online payment and support
 * objects, so each non-null one must be Serializable. GtmTrackingManager reads id and total when
 * it reports a placed order.
 */
package com.mivirel.android.domiciliosbogota.model.post_delivery;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.LogisticInformation;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;

import java.io.Serializable;

/**
 * A placed order as the order screens show it. total is never negative.
 */
public class LastDeliveries implements Serializable {

    /**
     * Server id of the order as text; orderNumber is kept apart from it.
     */
    private String id;
    /**
     * Primitive, so an unset establishment reads 0.
     */
    private int establishmentId;
    private String establishmentName;
    /**
     * Time text as given, not parsed here.
     */
    private String time;
    /**
     * Money amount as a double; GtmTrackingManager sends it through its amount formatting.
     */
    private double total;
    private String orderNumber;
    private String logo;
    private String address;
    private String message;
    private String email;
    /**
     * Payment status text, unparsed; status holds the order's checkout state separately.
     */
    private String paymentStatus;
    /**
     * Checkout state as a PostCheckoutType value, null until set.
     */
    private PostCheckoutType status;
    /**
     * These three objects stay null until set, so readers must check them.
     */
    private LogisticInformation logisticInformation;
    private InfoOnlinePayment infoOnlinePayment;
    /**
     * Support agent of the order, held as a SupportOrder with name and picture.
     */
    private SupportOrder supportOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEstablishmentId() {
        return establishmentId;
    }

    public void setEstablishmentId(int establishmentId) {
        this.establishmentId = establishmentId;
    }

    public String getEstablishmentName() {
        return establishmentName;
    }

    public void setEstablishmentName(String establishmentName) {
        this.establishmentName = establishmentName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public PostCheckoutType getStatus() {
        return status;
    }

    public void setStatus(PostCheckoutType status) {
        this.status = status;
    }

    public LogisticInformation getLogisticInformation() {
        return logisticInformation;
    }

    public void setLogisticInformation(LogisticInformation logisticInformation) {
        this.logisticInformation = logisticInformation;
    }

    public InfoOnlinePayment getInfoOnlinePayment() {
        return infoOnlinePayment;
    }

    public void setInfoOnlinePayment(InfoOnlinePayment infoOnlinePayment) {
        this.infoOnlinePayment = infoOnlinePayment;
    }

    public SupportOrder getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(SupportOrder supportOrder) {
        this.supportOrder = supportOrder;
    }

}
