/*
 * Wraps a tracking-status reply: a success flag from respuesta, a message from mensaje, and a list
 * of LogisticStatusDataDto entries from datos, all three kept private.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.google.gson.annotations.SerializedName

data class LogisticStatusDto(
        @SerializedName("respuesta")
        private val response: Boolean = false,
        @SerializedName("mensaje")
        private val message: String? = null,
        @SerializedName("datos")
        private val logisticStatus: List<LogisticStatusDataDto>
)
