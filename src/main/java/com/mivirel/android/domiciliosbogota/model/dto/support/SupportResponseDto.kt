/*
 * Holds a support reply that Gson fills from the JSON keys "response", "msg" and "data", the last
 * becoming the list of options.
 */
package com.mivirel.android.domiciliosbogota.model.dto.support

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportResponseDto(
        @SerializedName(value = "response")
        var response: Boolean,

        @SerializedName(value = "msg")
        var message: String,

        @SerializedName(value = "data")
        var options: List<SupportOption>
) : Serializable
