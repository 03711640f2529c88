/*
 * Mutable Gson bean of six String settings a city supplies for address lookups, and its accessors
 * only pass values through. Its city, county, country, near and method match fields of
 * LocationRequestDto, whose constructor takes them along with the typed address.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a typed address of the city is turned into a location query: the address format and
 * the city, county, country, near and method values sent with it.
 */
public class GeolocationStructure implements Serializable {

    /**
     * Kept as the format string the server sends, and nothing here applies it to the typed
     * address.
     */
    @SerializedName(value = "address_format")
    private String addressFormat;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "county")
    private String county;
    @SerializedName(value = "country")
    private String country;
    /**
     * Near and method are opaque strings handed on unchanged, and nothing here checks their
     * values.
     */
    @SerializedName(value = "near")
    private String near;
    @SerializedName(value = "method")
    private String method;

    public String getAddressFormat() {
        return addressFormat;
    }

    public void setAddressFormat(String addressFormat) {
        this.addressFormat = addressFormat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNear() {
        return near;
    }

    public void setNear(String near) {
        this.near = near;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

}
