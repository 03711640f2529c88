package com.mivirel.android.domiciliosbogota.model.dto.georeverse;

import com.google.gson.annotations.SerializedName;

/**
 * One reverse-geocoding result; only its formatted address is read.
 */
public class AddressComponentGeoReverseDto {

    @SerializedName(value = "formatted_address")
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }

}
