/*
 * Same id and name shape as Concept, used as the concept of each DetailItem.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credits

import com.google.gson.annotations.SerializedName

data class ConceptCurrentCredit(
    @SerializedName("id")
    var id: Int,
    @SerializedName("nombre")
    var name: String
)
