package com.mivirel.android.domiciliosbogota.model.dto.super_categories;

import com.google.gson.annotations.SerializedName;

/**
 * A super category of the search reply.
 */
public class SuperCategoryDto {

    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "nombre")
    private String name;
}
