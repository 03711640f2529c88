/*
 * Holds the name of one category of an establishment. Being Serializable with a single String
 * field, it serializes whole inside its holder.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category an establishment belongs to.
 */
public class EstablishmentCategory implements Serializable {

    @SerializedName(value = "nombre")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
