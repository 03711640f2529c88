package com.mivirel.android.domiciliosbogota.model.dto.post_delivery;

import com.google.gson.annotations.SerializedName;

/**
 * Support contact of an order: the agent name and picture.
 */
public class SupportOrderDto {

    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "imagen")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
