/*
 * Gson-parsed credit-movement history reply; since every property has a default, missing keys keep
 * false, null or empty.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class MovementHistoricDto(
    @SerializedName("response")
    var response: Boolean? = false,
    @SerializedName("data")
    var data: HistoricMovementsList? = null,
    @SerializedName("msg")
    var message: String = ""
)
