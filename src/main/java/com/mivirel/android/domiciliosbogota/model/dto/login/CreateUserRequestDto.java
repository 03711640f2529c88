/*
 * Sign-up body that Gson turns into JSON; the annotations, not the field names, set the keys, so
 * name goes out as "nombre". The constructor fixes all three fields, and there are no getters.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request. The password is already encrypted.
 */
public class CreateUserRequestDto {

    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "password")
    private String password;

    public CreateUserRequestDto(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }

}
