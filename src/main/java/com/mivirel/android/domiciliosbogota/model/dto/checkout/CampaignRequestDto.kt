/*
 * Request body naming one campaign and its products; id and consecutive are sent under their own
 * property names.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName

data class CampaignRequestDto(
    var id: String ? = null,
    var consecutive: String ? = null,
    @SerializedName("Products")
    var products: List<ProductCampaignRequestDto> ? = null
)
