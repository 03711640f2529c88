/*
 * An id and name pair read by Gson, with the name taken from "nombre".
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class Concept(
    @SerializedName("id")
    var id: Int,
    @SerializedName("nombre")
    var name: String
)
