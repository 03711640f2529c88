package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * One chosen extra of an ordered item. unabled is "1" for a deactivated extra and "0" otherwise.
 */
public class ExtrasSendDto {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "desactivado")
    private String unabled;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnabled(String unabled) {
        this.unabled = unabled;
    }

}
