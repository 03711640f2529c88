/*
 * Delivery summary filled by Gson: two DeliveryImage values, an item count from "cantidad_items"
 * and a list of product items.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.mivirel.android.domiciliosbogota.model.dto.establishments.DeliveryImage
import com.mivirel.android.domiciliosbogota.model.re_order.ProductItems
import com.google.gson.annotations.SerializedName

/**
 * Properties thumbnail and full read the "domicilio" and "total" keys, while items reads "items".
 */
data class InfoDelivery(
        @SerializedName("domicilio")
        var thumbnail: DeliveryImage? = null,
        @SerializedName("total")
        var full: DeliveryImage? = null,
        @SerializedName("cantidad_items")
        var itemsQuantity: Int? = null,
        var items:List<ProductItems>?=null


)
