package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the city request: the city under "data", keyed like the default city of the init
 * data.
 */
public class CityInfoDto {

    @SerializedName(value = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName(value = "default")
        private CityDto cityDto;

        public CityDto getCityDto() {
            return cityDto;
        }
    }

}
