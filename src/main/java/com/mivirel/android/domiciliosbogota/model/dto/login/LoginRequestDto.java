/*
 * Email login body that Gson serializes under the keys "email" and "password"; its constructor
 * fills it once, and it has no getters or setters.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.google.gson.annotations.SerializedName;

/**
 * Login request. The password is already encrypted.
 */
public class LoginRequestDto {

    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "password")
    private String password;

    public LoginRequestDto(String email, String password) {
        this.email = email;
        this.password = password;
    }

}
