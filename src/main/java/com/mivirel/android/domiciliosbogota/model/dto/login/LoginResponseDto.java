/*
 * Extends the shared base response with the login payload, which Gson reads from the JSON key
 * "data" into a LoginDataDto.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class LoginResponseDto extends BaseResponse {

    @SerializedName("data")
    private LoginDataDto loginData;

    public LoginDataDto getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginDataDto loginData) {
        this.loginData = loginData;
    }
}
