/*
 * Top-level campaign payload pairing per-section branding groups with upselling product offers.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.google.gson.annotations.SerializedName

data class CampaignDto(
    @SerializedName("brandings")
    val brandings: MutableList<BrandingsDto>,
    @SerializedName("upsellings")
    val upsellings: MutableList<UpsellingDto>
)
