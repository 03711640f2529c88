/*
 * Product reference sent inside a campaign request, by id only.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

data class ProductCampaignRequestDto(
    var id: String ? = null
)
