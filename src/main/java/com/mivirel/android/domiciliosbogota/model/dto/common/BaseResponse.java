package com.mivirel.android.domiciliosbogota.model.dto.common;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every API reply carries: the success flag and the server message. Subclasses add
 * their own data; response stays false when the key is missing.
 */
public class BaseResponse {

    @SerializedName(value = "response")
    private boolean response;
    @SerializedName(value = "msg")
    private String message;

    public boolean getResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
