/*
 * A product a coupon applies to, with its name, price and image URL; it is Serializable so it
 * travels along with CouponData.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductCoupon(
    @SerializedName("id")
    var id: Int,
    @SerializedName("nombre")
    var name: String,
    @SerializedName("valor")
    var value: Double,
    @SerializedName("img_url")
    var url: String
) : Serializable
