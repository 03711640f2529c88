/*
 * Top-level current-credits reply; data stays null when absent, otherwise it carries the total and
 * per-item balances.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class CurrentCreditsInfoDto(
    @SerializedName("response")
    var response: Boolean? = false,
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("msg")
    var message: String = "",
)
