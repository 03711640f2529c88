/*
 * Holds one category record as Gson reads it from JSON, mapping the Spanish keys to English
 * properties; SuperCategory's secondary constructor copies it into the app model.
 */
package com.mivirel.android.domiciliosbogota.model.supercategories

import com.google.gson.annotations.SerializedName

data class AppCategory(
    @SerializedName("id") val id: String,
    @SerializedName("orden") val position: Int,
    @SerializedName("nombre") val name: String,
    @SerializedName("plantilla") val template: AppCategoryTemplate,
    @SerializedName("campo") val field: ParameterType,
    @SerializedName("icon") val iconUrl: String,
    @SerializedName("imagen") val bannerUrl: String,
    @SerializedName("parametros") val parameters: AppCategoryParameter
) {
    override fun toString(): String {
        // Leaves out id, URLs and parameters.
        return "position: $position name: $name field: $field template: $template"
    }
}
