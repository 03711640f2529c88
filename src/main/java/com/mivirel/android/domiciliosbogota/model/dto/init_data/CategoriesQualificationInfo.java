package com.mivirel.android.domiciliosbogota.model.dto.init_data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a rating category. applyDetail asks the user for a comment.
 */
public class CategoriesQualificationInfo implements Serializable {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "nombre")
    private String optionName;
    @SerializedName(value = "aplica_detalle")
    private boolean applyDetail;

    public int getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isApplyDetail() {
        return applyDetail;
    }

}
