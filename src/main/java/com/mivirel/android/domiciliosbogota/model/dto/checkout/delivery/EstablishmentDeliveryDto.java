/*
 * One establishment's part of an order: its id, name, item list, subtotal, delivery, comments and
 * outstanding values, all text except the items. Gson writes them under subtotal, nombre, id,
 * items, domicilio, comentarios and destacado.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstablishmentDeliveryDto {
    private String subtotal;
    @SerializedName(value = "nombre")
    private String nameEstablishment;
    private String id;
    private List<ItemDeliveryDto> items;
    @SerializedName(value = "domicilio")
    private String delivery;
    @SerializedName(value = "comentarios")
    private String comments;
    @SerializedName(value = "destacado")
    private String outstanding;



    /**
     * Parameters run in a different order from the fields, starting with outstanding and ending
     * with subtotal; since six of them are Strings, swapping two still compiles and silently sends
     * values under the wrong keys.
     */
    public EstablishmentDeliveryDto(String outstanding, String comments, String delivery, String id, List<ItemDeliveryDto> items, String nameEstablishment, String subtotal) {
        this.outstanding = outstanding;
        this.comments = comments;
        this.delivery = delivery;
        this.id = id;
        // Keeps the caller's list itself, so later changes to that list show up in this object.
        this.items = items;
        this.nameEstablishment = nameEstablishment;
        this.subtotal = subtotal;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ItemDeliveryDto> getItems() {
        return items;
    }

    public void setItems(List<ItemDeliveryDto> items) {
        this.items = items;
    }

    public String getNameEstablishment() {
        return nameEstablishment;
    }

    public void setNameEstablishment(String nameEstablishment) {
        this.nameEstablishment = nameEstablishment;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
