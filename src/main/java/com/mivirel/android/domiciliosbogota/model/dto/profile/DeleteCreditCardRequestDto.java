/*
 * Card deletion body built with setters and then serialized by Gson; a setter never called leaves
 * its field null, and Gson by default drops null fields from the JSON.
 */
package com.mivirel.android.domiciliosbogota.model.dto.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to delete a saved card of the user.
 */
public class DeleteCreditCardRequestDto {

    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "usuario_id")
    private String userId;
    /**
     * Boxed, so an unset city stays null instead of 0.
     */
    @SerializedName(value = "ciudad_id")
    private Integer cityId;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

}
