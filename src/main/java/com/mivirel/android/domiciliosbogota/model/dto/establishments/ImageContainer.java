/*
 * Pairs two DeliveryImage values read from the "thumbnail" and "full" keys, and either one stays
 * null when its key is missing. Java serialization of an instance also requires DeliveryImage to
 * be serializable.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageContainer implements Serializable {

    @SerializedName(value = "thumbnail")
    DeliveryImage thumbnail;
    @SerializedName(value = "full")
    DeliveryImage full;

    public DeliveryImage getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(DeliveryImage thumbnail) {
        this.thumbnail = thumbnail;
    }

    public DeliveryImage getFull() {
        return full;
    }

    public void setFull(DeliveryImage full) {
        this.full = full;
    }
}
