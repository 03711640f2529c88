package com.mivirel.android.domiciliosbogota.model.dto.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The user data the server returns after an update.
 */
public class UpdateUserDto {

    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "celular")
    private String cellPhone;

    public String getName() {
        return name;
    }

    public String getCellPhone() {
        return cellPhone;
    }

}
