/*
 * Holds one saved address of the user as a plain mutable bean, and no setter checks its value.
 * Every field is a primitive or a String, so Java serialization covers the whole object.
 */
package com.mivirel.android.domiciliosbogota.model.address;

import java.io.Serializable;

/**
 * A saved address of the user. gps is "lat,lng"; the spinners show the address name.
 */
public class UserAddress implements Serializable {

    private long id;
    private String name;
    private String address;
    private String telephone;
    private String gps;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * The name alone becomes the label, so a null name makes this return null, and the address,
     * telephone and gps never appear.
     */
    @Override
    public String toString() {
        return name;
    }

}
