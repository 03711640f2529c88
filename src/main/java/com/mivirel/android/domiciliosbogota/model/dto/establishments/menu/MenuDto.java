package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The menu of an establishment: its categories in order.
 */
public class MenuDto {

    @SerializedName(value = "categorias")
    private List<CategoryDto> categorias;

    public List<CategoryDto> getCategorias() {
        return categorias;
    }

}
