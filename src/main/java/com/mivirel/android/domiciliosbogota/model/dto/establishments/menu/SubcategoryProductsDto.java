package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Products of one category, asked for on their own.
 */
public class SubcategoryProductsDto {

    @SerializedName(value = "productos")
    private List<ProductDto> productDtoList;

    public List<ProductDto> getProductDtoList() {
        return productDtoList;
    }

}
