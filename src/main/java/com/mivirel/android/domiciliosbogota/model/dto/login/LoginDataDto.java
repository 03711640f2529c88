package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Data of a login or sign-up: the user and, when the server sends them, the terms to accept.
 * Sign-up replies also carry the response flag and message.
 */
public class LoginDataDto extends BaseResponse {

    @SerializedName(value = "User")
    private UserDto user;
    @SerializedName(value = "terminos_condiciones")
    private TermConditionsDto termConditionsLoginDto;

    public UserDto getUser() {
        return user;
    }

    public TermConditionsDto getTermConditionsLoginDto() {
        return termConditionsLoginDto;
    }

}
