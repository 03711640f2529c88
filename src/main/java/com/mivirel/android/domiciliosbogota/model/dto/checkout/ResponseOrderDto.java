/*
 * Gson model of the order part of a checkout reply: order number and id, tracking info, payment
 * info, support data, establishment name and user info, plus a success flag and error text. Gson
 * fills it by reflection and callers read it through the getters; the setters let code build or
 * adjust one by hand. Fields without an annotation, such as response, use their Java names as JSON
 * keys.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.LogisticInformation;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.SupportOrderDto;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"DeprecatedIsStillUsed", "ALL"})
public class ResponseOrderDto {

    // Kept as text exactly as the server sends it, separate from the numeric pedido_id.
    @SerializedName(value = "numero_orden")
    private String orderNumber;
    @SerializedName(value = "info_logistica")
    private LogisticInformation logisticInformation;

    /*
    response: Informa si el proceso fue correcto o ocurrio algun error de llenado
    * */
    private boolean response;
    // Read from the key msg, the same key ResponseOrderAtomicDto uses for its own message one
    // level up.
    @SerializedName(value = "msg")
    private String errorMsg;

    @SerializedName(value="error_description")
    private String errorDesc;
    /*
    Este objeto contiene el info de pago.
     */

    @SerializedName(value = "info_pago_online")
    private InfoOrderDto info;

    /*
    Objeto que contiene el objeto de soporte
     */
    @SerializedName(value = "soporte")
    private SupportOrderDto support;

    /*
    cadena que contiene el nombre del establecimiento.
     */
    @SerializedName(value = "establecimiento")
    private String establishment;

    /*
    Contiene el id del pedido creado.
     */
    @SerializedName(value = "pedido_id")
    private int idOrder;

    // Refers to the InfoUserDto of this package, since no import names the delivery InfoUserDto
    // used in requests.
    @SerializedName(value = "info_usuario")
    private InfoUserDto infoUser;



    //Getters y setters


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public int getIdOrder() {
        return idOrder;
    }

    public void setIdOrder(int idOrder) {
        this.idOrder = idOrder;
    }

    public String getEstablishment() {
        return establishment;
    }

    public void setEstablishment(String establishment) {
        this.establishment = establishment;
    }

    public SupportOrderDto getSupport() {
        return support;
    }

    public void setSupport(SupportOrderDto support) {
        this.support = support;
    }

    public InfoOrderDto getInfo() {
        return info;
    }

    public void setInfo(InfoOrderDto info) {
        this.info = info;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public LogisticInformation getLogisticInformation() {
        return logisticInformation;
    }

    public void setLogisticInformation(LogisticInformation logisticInformation) {
        this.logisticInformation = logisticInformation;
    }

    public InfoUserDto getInfoUser() {
        return infoUser;
    }

    public void setInfoUser(InfoUserDto infoUser) {
        this.infoUser = infoUser;
    }
}
