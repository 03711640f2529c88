/*
 * Names the field a category is keyed by; getParameterName gives the key SuperCategory reads from
 * its parameters.
 */
package com.mivirel.android.domiciliosbogota.model.supercategories

import com.google.gson.annotations.SerializedName

enum class ParameterType(private val parameterName: String) {

    @SerializedName("franquicia_id")
    FRANCHISE_ID("franquicia_id"),

    @SerializedName("categoria_id")
    CATEGORY_ID("categoria_id"),

    /**
     * Read from domi_express, but looks up the categoria_id key.
     */
    @SerializedName("domi_express")
    LOGISTICS("categoria_id"),

    @SerializedName("premium")
    PREMIUM("premium");

    fun getParameterName() = parameterName

}
