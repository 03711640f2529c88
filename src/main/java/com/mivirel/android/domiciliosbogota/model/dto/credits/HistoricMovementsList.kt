/*
 * Holds the movement history found under "historico_movimientos"; it is null when that key is
 * absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class HistoricMovementsList(
    @SerializedName("historico_movimientos")
    var movements: List<HistoricCreditUserDto>? = null
)
