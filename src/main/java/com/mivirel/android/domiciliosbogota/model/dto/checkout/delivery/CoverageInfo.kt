/*
 * Holds coverage details that Gson fills from Spanish JSON keys; every field is a nullable string
 * except establishmentId, which starts as an empty string instead of null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

import com.google.gson.annotations.SerializedName

/**
 * The response field is read from the JSON key nombre, not from a key named response.
 */
data class CoverageInfo(
        var id: String? = null,
        @SerializedName(value = "establecimiento_id")
        var establishmentId: String = "",
        @SerializedName(value = "nombre")
        var response: String? = null,
        @SerializedName(value = "funcion_domicilio")
        var deliveryFunction: String? = null,
        @SerializedName(value = "pedido_minimo")
        var minimalDelivery: String? = null,
        @SerializedName(value = "horario")
        var schedule: String? = null
)
