package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.google.gson.annotations.SerializedName;

/**
 * Facebook login request with the encrypted Facebook token.
 */
public class LoginFacebookDto {

    @SerializedName(value = "token")
    private String token;

    public LoginFacebookDto(String token) {
        this.token = token;
    }

}
