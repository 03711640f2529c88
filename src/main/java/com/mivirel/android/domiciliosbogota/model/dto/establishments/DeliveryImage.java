/*
 * Wraps the URL of one image size as a mutable bean. Its only field is a String, so it serializes
 * whole inside any Serializable holder.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size of an establishment image.
 */
public class DeliveryImage implements Serializable {

    @SerializedName(value = "url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
