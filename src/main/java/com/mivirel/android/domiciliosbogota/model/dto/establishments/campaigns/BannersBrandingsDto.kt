/*
 * Describes one campaign banner: its screen position enum, plus campaign, priority, expiry and
 * image as nullable strings.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.google.gson.annotations.SerializedName

data class BannersBrandingsDto(
    @SerializedName("position")
    val position: WindowPosition?,
    @SerializedName("campaign")
    val campaign: String?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("expires")
    val expires: String?,
    @SerializedName("image")
    val image: String?
)
