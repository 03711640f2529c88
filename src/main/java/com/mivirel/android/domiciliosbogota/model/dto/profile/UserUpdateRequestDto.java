/*
 * Profile update body that Gson serializes; the constructor sets all four fields, which go out
 * under the Spanish keys in the annotations.
 */
package com.mivirel.android.domiciliosbogota.model.dto.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Profile update request.
 */
public class UserUpdateRequestDto {

    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "celular")
    private String mobile;
    @SerializedName(value = "usuario_id")
    private String userId;
    /**
     * Boxed: a null city is left out of the JSON rather than sent as 0.
     */
    @SerializedName(value = "ciudad_id")
    private Integer cityId;

    public UserUpdateRequestDto(String name, String mobile, String userId, Integer cityId) {
        this.name = name;
        this.mobile = mobile;
        this.userId = userId;
        this.cityId = cityId;
    }

}
