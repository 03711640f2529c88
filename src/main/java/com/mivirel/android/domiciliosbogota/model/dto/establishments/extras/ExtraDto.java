/*
 * Read-only view of one extra as Gson fills it. There are no setters, so every value comes from
 * the parsed reply.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.extras;

import com.google.gson.annotations.SerializedName;

/**
 * One extra of an extras group. desactivado reads true only for true or "1".
 */
public class ExtraDto {

    /**
     * Missing numeric keys leave the id and the price at 0, and a missing "desactivado" leaves the
     * extra active.
     */
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "precio")
    private double price;
    @SerializedName(value = "desactivado")
    private boolean deactivated;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

}
