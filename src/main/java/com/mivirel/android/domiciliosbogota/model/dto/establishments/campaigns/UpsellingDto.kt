/*
 * An upselling offer with id, schedule, priority, a consecutive number, a message and its offered
 * products.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.mivirel.android.domiciliosbogota.model.dto.establishments.menu.ProductDto
import com.google.gson.annotations.SerializedName

data class UpsellingDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("horario")
    val schedule: String?,
    @SerializedName("prioridad")
    val priority: String?,
    @SerializedName("consecutive")
    val consecutive: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("Products")
    val products: List<ProductDto>
)
