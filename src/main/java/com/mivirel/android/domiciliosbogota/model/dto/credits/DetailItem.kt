/*
 * One entry of the current balance breakdown: its concept, amount, description and dates, with the
 * dates kept as unparsed strings.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class DetailItem(
    @SerializedName("concepto")
    var concept: ConceptCurrentCredit? = null,
    @SerializedName("saldo")
    var balance: Double = 0.0,
    @SerializedName("descripcion")
    var description: String? = "",
    @SerializedName("fecha_vence")
    var expireDate: String? = "",
    @SerializedName("fecha_asignacion")
    var assignationDate: String? = ""
)
