/*
 * Describes one unit of an ordered product for Gson to write. The constructor fixes the category,
 * description, id, name and unit price, and setDetails attaches the per-group extras afterwards.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One unit of an ordered product, with the extras chosen for it.
 */
public class ItemDeliveryDto {

    @SerializedName(value = "categoria")
    private String categoryName;
    @SerializedName(value = "descripcion")
    private String description;
    @SerializedName(value = "id")
    private String productId;
    @SerializedName(value = "nombre")
    private String name;
    @SerializedName(value = "precio")
    private String unitPrice;
    /**
     * Stays null until setDetails is called, so the details must be set before the item is
     * written.
     */
    @SerializedName(value = "detalles")
    private List<DetailsDeliveryDto> details;

    /**
     * All five parameters are Strings, so only their position keeps category, description, product
     * id, name and unit price apart.
     */
    public ItemDeliveryDto(String categoryName, String description, String productId, String name, String unitPrice) {
        this.categoryName = categoryName;
        this.description = description;
        this.productId = productId;
        this.name = name;
        this.unitPrice = unitPrice;
    }

    public void setDetails(List<DetailsDeliveryDto> details) {
        this.details = details;
    }

}
