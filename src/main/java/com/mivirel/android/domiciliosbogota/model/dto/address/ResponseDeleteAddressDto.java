/*
 * Holds the result of deleting an address: a success flag that stays false until set, and a
 * message.
 */
package com.mivirel.android.domiciliosbogota.model.dto.address;

public class ResponseDeleteAddressDto {

    private boolean resposne;
    private String msg;

    public boolean isResposne() {
        return resposne;
    }

    public void setResposne(boolean resposne) {
        this.resposne = resposne;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
