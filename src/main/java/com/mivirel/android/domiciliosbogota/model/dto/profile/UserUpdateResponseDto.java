/*
 * Extends the base response with the profile-update payload, read from the JSON key "data" into
 * the wrapper holding the updated user.
 */
package com.mivirel.android.domiciliosbogota.model.dto.profile;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;

public class UserUpdateResponseDto extends BaseResponse {

    private UpdateUserDataDto data;

    public UpdateUserDataDto getData() {
        return data;
    }

    public void setData(UpdateUserDataDto data) {
        this.data = data;
    }
}
