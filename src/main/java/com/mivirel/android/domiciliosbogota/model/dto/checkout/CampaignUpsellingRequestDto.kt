/*
 * Upselling request pairing the delivery info, sent under info_pedido, with one campaign;
 * campaigns holds a single object, not a list.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.InfoDeliveryDto
import com.google.gson.annotations.SerializedName

data class CampaignUpsellingRequestDto(
    @SerializedName("info_pedido")
    var infoDelivery: InfoDeliveryDto?= null,
    var campaigns: CampaignRequestDto ? = null
)
