/*
 * Product line of a re-order with its extras in details; price and quantity stay strings, while
 * extra totals are doubles.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

import com.google.gson.annotations.SerializedName

data class ProductItems(
    @SerializedName("producto_id")
    var id: String,
    @SerializedName("nombre")
    var name: String,
    @SerializedName("precio")
    var price: String,
    @SerializedName("cantidad")
    var quantity: String,
    var extrasPrice: Double,
    var totalWithExtras: Double,
    var details: List<ProductItemsDetails>,
    var status: Boolean,
    var flag: String,
    var flagStatus: FlagItemsReOrder
)
