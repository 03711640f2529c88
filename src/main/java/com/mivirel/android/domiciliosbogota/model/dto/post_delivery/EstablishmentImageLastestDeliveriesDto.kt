/*
 * Three variants of one establishment image, read from the "thumbnail", "full" and "small" keys.
 * Any missing key leaves its property null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.mivirel.android.domiciliosbogota.model.dto.establishments.DeliveryImage
import com.google.gson.annotations.SerializedName

data class EstablishmentImageLastestDeliveriesDto(
        @SerializedName("thumbnail")
        var thumbnail: DeliveryImage? = null,
        @SerializedName("full")
        var full: DeliveryImage? = null,
        @SerializedName("small")
        var small: DeliveryImage? = null


)
