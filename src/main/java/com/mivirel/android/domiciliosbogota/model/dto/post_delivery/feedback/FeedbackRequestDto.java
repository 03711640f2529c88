/*
 * Builds the body of a feedback submission for an order. It carries the app info block, the order,
 * establishment and user ids, a general comment and a list of per-category ratings, each under a
 * Spanish JSON key. Callers fill it through setters; nothing here checks that the ids are set or
 * that the list is non-empty.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery.feedback;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.InfoAppRequestDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequestDto {

    @SerializedName("info_app")
    private InfoAppRequestDto infoApp;

    /**
     * The order and user ids are primitive ints, so leaving either unset sends 0. The
     * establishment id is a String and, under Gson's defaults, is left out of the JSON when null.
     */
    @SerializedName("pedidos_online_id")
    private int orderId;

    @SerializedName("establecimiento_id")
    private String establishmentId;

    @SerializedName("comentario")
    private String comment;

    @SerializedName("usuario_id")
    private int userId;

    /**
     * Keeps the caller's list reference, so changes made to that list after setting it show up in
     * the serialized body.
     */
    @SerializedName("calificaciones")
    private List<FeedbackQualificationsDto> qualifications;

    public InfoAppRequestDto getInfoApp() {
        return infoApp;
    }

    public void setInfoApp(InfoAppRequestDto infoApp) {
        this.infoApp = infoApp;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getEstablishmentId() {
        return establishmentId;
    }

    public void setEstablishmentId(String establishmentId) {
        this.establishmentId = establishmentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<FeedbackQualificationsDto> getQualifications() {
        return qualifications;
    }

    public void setQualifications(List<FeedbackQualificationsDto> qualifications) {
        this.qualifications = qualifications;
    }
}
