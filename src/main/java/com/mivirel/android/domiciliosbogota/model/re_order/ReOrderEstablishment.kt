/*
 * Holds the establishment part of a re-order record as Gson reads it, with @SerializedName mapping
 * the server's JSON keys onto English property names.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

import com.mivirel.android.domiciliosbogota.model.dto.establishments.ImageContainer
import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.EstablishmentCategory
import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null Kotlin types, yet Gson can still leave one null when its JSON key is
 * absent.
 */
data class ReOrderEstablishment(
    var id: String,
    @SerializedName("nombre")
    var name: String,
    @SerializedName("nombre_franquicia")
    var franchiseName: String,
    @SerializedName("header_path")
    var headerPath: ImageContainer,
    @SerializedName("categorias")
    var categories: List<EstablishmentCategory>,
    @SerializedName("logo_path")
    var logoImg: String
)
