/*
 * One past credit movement: concept, amount from "valor", description, due and movement dates as
 * strings, and an expired flag.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class HistoricCreditUserDto(
    @SerializedName("concepto")
    var data: Concept? = null,
    @SerializedName("valor")
    var balance: Double = 0.0,
    @SerializedName("descripcion")
    var description: String? = "",
    @SerializedName("fecha_vence")
    var expireDate: String? = "",
    @SerializedName("fecha_movimiento")
    var movementDate: String? = "",
    @SerializedName("vencido")
    var expired: Boolean = true
)
