/*
 * Holds an id and four named collections of UiComponent, and Establishment stores one of these in
 * its structure field. The class is Serializable, so an instance carries its collections with it
 * when serialized.
 */
package com.mivirel.android.domiciliosbogota.model.establishment;

import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class EstablishmentVisualStructure implements Serializable {

    /**
     * Defaults to 0 until setId runs.
     */
    private long id;
    private Collection<UiComponent> coupon;
    private Collection<UiComponent> online;
    private Collection<UiComponent> home;
    private Collection<UiComponent> delivery;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Collection<UiComponent> getCoupon() {
        return coupon;
    }

    /**
     * Setters take a List while getters expose only Collection, so readers get no index-based
     * access; each field stays null until its setter runs.
     */
    public void setCoupon(List<UiComponent> coupon) {
        this.coupon = coupon;
    }

    public Collection<UiComponent> getOnline() {
        return online;
    }

    public void setOnline(List<UiComponent> online) {
        this.online = online;
    }

    public Collection<UiComponent> getHome() {
        return home;
    }

    public void setHome(List<UiComponent> home) {
        this.home = home;
    }

    public Collection<UiComponent> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<UiComponent> delivery) {
        this.delivery = delivery;
    }
}
