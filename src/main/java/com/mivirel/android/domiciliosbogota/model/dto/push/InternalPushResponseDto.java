/*
 * Carries the payload of an order push notification. To the inherited alert and status it adds
 * user, order and establishment ids, the order number and establishment name, messages for the
 * user and the establishment, a feedback value, logistic details, a time range with its message,
 * and a sound name. Gson fills each field from the JSON key named in its annotation, except msg,
 * which uses its own name. Every field has a plain getter and setter with no checks.
 */
package com.mivirel.android.domiciliosbogota.model.dto.push;

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.LogisticInformation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InternalPushResponseDto extends PushNotificationBaseResponseDto {

    /**
     * The ids are primitive ints, so a push without one of these keys leaves it at 0, which cannot
     * be told apart from a real id of 0.
     */
    @SerializedName("usuario_id")
    private int userId;

    @SerializedName("pedido_id")
    private int orderId;

    /**
     * Text, kept apart from the numeric order id read from "pedido_id".
     */
    @SerializedName("numero_orden")
    private String orderNumber;

    @SerializedName("establecimiento_id")
    private int establishmentId;

    @SerializedName("establecimiento")
    private String establishmentName;

    private String msg;

    @SerializedName("msg_establecimiento")
    private String establishmentMsg;

    @SerializedName("feedback")
    private String feedback;

    @SerializedName("info_logistica")
    private LogisticInformation logisticInformation;

    /**
     * Read as a JSON array of integers; nothing here checks its length or order, so readers must
     * handle a null, empty or one-element list.
     */
    @SerializedName("rango_tiempo")
    private List<Integer> timeRange;

    @SerializedName("msg_tiempo")
    private String timeMsg;

    /**
     * Read from "sound"; null when the push carries no such key.
     */
    @SerializedName("sound")
    private String notificationSound;

    public LogisticInformation getLogisticInformation() {
        return logisticInformation;
    }

    public void setLogisticInformation(
            LogisticInformation logisticInformation) {
        this.logisticInformation = logisticInformation;
    }

    public List<Integer> getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(List<Integer> timeRange) {
        this.timeRange = timeRange;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEstablishmentId() {
        return establishmentId;
    }

    public void setEstablishmentId(int establishmentId) {
        this.establishmentId = establishmentId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEstablishmentMsg() {
        return establishmentMsg;
    }

    public void setEstablishmentMsg(String establishmentMsg) {
        this.establishmentMsg = establishmentMsg;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public String getEstablishmentName() {
        return establishmentName;
    }

    public void setEstablishmentName(String establishmentName) {
        this.establishmentName = establishmentName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getNotificationSound() {
        return notificationSound;
    }

    public void setNotificationSound(String notificationSound) {
        this.notificationSound = notificationSound;
    }
}
