/*
 * Groups the banners shown in one app section; an unrecognized section string parses to null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.google.gson.annotations.SerializedName

data class BrandingsDto(
    @SerializedName("section")
    val section: Section?,
    @SerializedName("banners")
    val banners: MutableList<BannersBrandingsDto>
)
