/*
 * Establishment artwork: a banner path string and a header image set read from "header_path". Each
 * is nullable.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.google.gson.annotations.SerializedName

data class EstablishmentLastestDeliveriesDto(
        @SerializedName("banner_path")
    var bannerPath:String? = null,

        @SerializedName("header_path")
    var headerPath: EstablishmentImageLastestDeliveriesDto?=null

)
