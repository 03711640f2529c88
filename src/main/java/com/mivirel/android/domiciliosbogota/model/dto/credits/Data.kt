/*
 * Total balance from "saldo_total" plus its per-item breakdown, which stays null when that key is
 * missing.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("saldo_total")
    var totalBalance: Double = 0.0,
    @SerializedName("detalle_saldo")
    var detailedBalance: List<DetailItem>? = null
)
