/*
 * Holds one tracking entry, pairing the id read from rastreo_id with the status read from
 * estado_rastreo.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.google.gson.annotations.SerializedName

data class LogisticStatusDataDto(

        @SerializedName("rastreo_id")
        var trackingId: Int? = 0,

        @SerializedName("estado_rastreo")
        var trackingStatus: LOGISTIC_STATUS? = null
)
