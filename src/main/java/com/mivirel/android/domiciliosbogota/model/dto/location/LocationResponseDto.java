/*
 * Gson fills this from the location reply by reflection, matching the SerializedName keys; no code
 * sets the fields. When the reply lacks "data", getData returns null, so callers check it before
 * reading lat or lng.
 */
package com.mivirel.android.domiciliosbogota.model.dto.location;

import com.google.gson.annotations.SerializedName;

/**
 * Coordinates of a typed address. lat and lng are text.
 */
public class LocationResponseDto {

    @SerializedName(value = "response")
    private boolean response;
    @SerializedName(value = "data")
    private Data data;

    public boolean isResponse() {
        return response;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName(value = "lat")
        private String lat;
        @SerializedName(value = "lng")
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

}
