/*
 * Maps one entry of the saved-address reply from Gson, reading the Spanish keys into English-named
 * fields, and no accessor converts or checks anything. Its five fields match those of UserAddress
 * one for one, so moving between the two is a field-by-field copy.
 */
package com.mivirel.android.domiciliosbogota.model.dto.address;

import com.google.gson.annotations.SerializedName;

/**
 * One saved address as the server sends it. gps is "lat,lng".
 */
public class AddressDto {

    /**
     * A missing "id" key leaves this primitive at 0, so an absent id cannot be told apart from an
     * id of 0.
     */
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "direccion")
    private String address;
    @SerializedName(value = "telefono")
    private String telephone;
    /**
     * Kept as the string the server sends, and nothing here splits or checks it.
     */
    @SerializedName(value = "gps")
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

}
