/*
 * One extra in a product item's details, grouped by groupId; unannotated fields such as id use
 * property names as JSON keys.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

import com.google.gson.annotations.SerializedName

data class ProductItemsDetails (
    var id: String,
    @SerializedName("nombre")
    var name: String,
    @SerializedName("precio")
    var price: String,
    @SerializedName("group_id")
    var groupId: String,
    var status: Boolean,
    var flag: String,
    var flagStatus: FlagItemsReOrder
        )
