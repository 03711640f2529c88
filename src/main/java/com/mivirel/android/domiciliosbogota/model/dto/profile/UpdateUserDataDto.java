/*
 * Wraps the updated user record from a profile update, read by Gson from the JSON key "User" with
 * a capital U.
 */
package com.mivirel.android.domiciliosbogota.model.dto.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateUserDataDto {

    @SerializedName("User")
    private UpdateUserDto updateUserDto;

    public UpdateUserDto getUpdateUserDto() {
        return updateUserDto;
    }

    public void setUpdateUserDto(UpdateUserDto updateUserDto) {
        this.updateUserDto = updateUserDto;
    }
}
