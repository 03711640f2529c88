package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to send a password reminder to the email.
 */
public class UserPasswordRecoveryRequestDto {

    @SerializedName(value = "email")
    private String email;

    public UserPasswordRecoveryRequestDto(String email) {
        this.email = email;
    }

}
