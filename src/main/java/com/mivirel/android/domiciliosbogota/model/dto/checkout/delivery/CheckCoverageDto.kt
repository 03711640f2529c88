/*
 * Holds an establishment id and a gps string, both optional, which Gson writes under the keys
 * establecimiento_id and gps.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

import com.google.gson.annotations.SerializedName

data class CheckCoverageDto(
        @SerializedName(value = "establecimiento_id")
        var establishmentId: String? = null,
        @SerializedName(value = "gps")
        var gps: String? = null
)
