/*
 * Query for locating a typed address. The constructor sets all six Strings once, only getters
 * follow, and Gson writes them under matching English keys.
 */
package com.mivirel.android.domiciliosbogota.model.dto.location;

import com.google.gson.annotations.SerializedName;

/**
 * Query of a typed address, with the geolocation values of the current city.
 */
public class LocationRequestDto {

    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "county")
    private String county;
    @SerializedName(value = "country")
    private String country;
    @SerializedName(value = "method")
    private String method;
    @SerializedName(value = "near")
    private String near;

    /**
     * All six parameters are Strings, so the order address, city, county, country, method, near
     * must be kept. Here method comes before near, the reverse of their order in
     * GeolocationStructure.
     */
    public LocationRequestDto(String address, String city, String county, String country, String method, String near) {
        this.address = address;
        this.city = city;
        this.county = county;
        this.country = country;
        this.method = method;
        this.near = near;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCountry() {
        return country;
    }

    public String getMethod() {
        return method;
    }

    public String getNear() {
        return near;
    }

}
