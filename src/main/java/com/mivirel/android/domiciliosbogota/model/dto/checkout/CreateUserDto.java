/*
 * Carries the new user's city, email, name and password for Gson to write under the Spanish keys.
 * With no constructor or accessors, these private fields are filled only by Gson or reflection.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * New user of an atomic order, under "crear_usuario".
 */
public class CreateUserDto {

    @SerializedName(value = "ciudad_id")
    private Integer cityId;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "nombre")
    private String fullName;
    @SerializedName(value = "password")
    private String password;
}
