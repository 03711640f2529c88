/*
 * Collects the chosen extras of one extras group of an ordered item, tagged with the group's id
 * and name, for Gson to write as one entry of the item's "detalles". Only the extras can be read
 * back, because the group id and name have setters alone.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Chosen extras of one extras group of an ordered item.
 */
public class DetailsDeliveryDto {

    /**
     * Declared as ArrayList rather than List, so setExtras takes only an ArrayList.
     */
    @SerializedName(value = "extras")
    private ArrayList<ExtrasSendDto> extras;
    @SerializedName(value = "grupo_id")
    private String groupId;
    @SerializedName(value = "grupo_nombre")
    private String groupName;

    public ArrayList<ExtrasSendDto> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<ExtrasSendDto> extras) {
        this.extras = extras;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
