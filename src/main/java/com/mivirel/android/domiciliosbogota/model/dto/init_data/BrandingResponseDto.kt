/*
 * Gson maps a branding reply here: a success flag, a message and the brandings list read from the
 * "result" key.
 */
package com.mivirel.android.domiciliosbogota.model.dto.init_data

import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.BrandingsDto
import com.google.gson.annotations.SerializedName

data class BrandingResponseDto(

    @SerializedName("response") val response: Boolean,
    @SerializedName("msg") val message: String,
    @SerializedName("result") val content: List<BrandingsDto>
)
