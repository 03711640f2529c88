/*
 * Gson response for the combined checkout call. Each part of the reply is read back from the same
 * keys the request used: hacer_pedido into ResponseOrderDto, crear_usuario into LoginDataDto and
 * crear_direccion into a string map. Only the order, user and address parts are wrapped in their
 * own types. The msg and response fields carry no annotation, so Gson matches them by their Java
 * names, and error_description holds the error text.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout;

import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class ResponseOrderAtomicDto {
    @SerializedName(value = "hacer_pedido")
    private ResponseOrderDto responseOrder;
    @SerializedName(value = "crear_usuario")
    private LoginDataDto loginDataDto;
    @SerializedName(value = "crear_direccion")
    private HashMap<String, String> newAddressData;
    @SerializedName(value = "error_description")
    private String errorDesc;
    private String msg;
    /**
     * Package-private and unannotated, so it maps to the JSON key response; a reply without that
     * key leaves it false.
     */
    boolean response;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public ResponseOrderDto getResponseOrder() {
        return responseOrder;
    }

    public void setResponseOrder(ResponseOrderDto responseOrder) {
        this.responseOrder = responseOrder;
    }

    public LoginDataDto getLoginDataDto() {
        return loginDataDto;
    }

    public void setLoginDataDto(LoginDataDto loginDataDto) {
        this.loginDataDto = loginDataDto;
    }

    public HashMap<String, String> getNewAddressData() {
        return newAddressData;
    }

    public void setNewAddressData(HashMap<String, String> newAddressData) {
        this.newAddressData = newAddressData;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
