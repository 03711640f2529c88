/*
 * Lists the screen templates a category can open, with Gson mapping each Spanish JSON value to one
 * constant.
 */
package com.mivirel.android.domiciliosbogota.model.supercategories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class AppCategoryTemplate: Serializable {

    @SerializedName("ESTABLECIMIENTOS")
    ESTABLISHMENTS,

    @SerializedName("DETALLE_ESTABLECIMIENTO")
    ESTABLISHMENT_DETAIL,

    @SerializedName("PRODUCTOS")
    PRODUCTS,

    @SerializedName("PROMOCIONES")
    PROMOTIONS,

    @SerializedName("MIS_PEDIDOS")
    MY_ORDERS,

    @SerializedName("DETALLE_PRODUCTO")
    PRODUCT_DETAIL,

    @SerializedName("PREMIUM")
    PREMIUM,

    /**
     * SuperCategory forces this template whenever its field is LOGISTICS, whatever template the
     * JSON gave.
     */
    @SerializedName("CATEGORIA")
    FILTER_CATEGORY,

    @SerializedName("FAVORITOS")
    FAVORITES

}
