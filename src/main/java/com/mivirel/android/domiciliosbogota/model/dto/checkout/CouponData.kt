/*
 * Coupon result carried in ApplyCouponResponseDto's data field: the price before and after the
 * discount, the coupon code, whether it was applied and the products it covers.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so it can be passed in an Intent or Bundle.
 */
data class CouponData(
    @SerializedName("new_value")
    var newValue: Double ? = null,
    @SerializedName("old_value")
    var oldValue: Double? = null,
    @SerializedName("discount")
    var discount: Double? = null,
    @SerializedName("cod_cupon")
    var couponCode: String? = null,
    @SerializedName("applied")
    var applied: Boolean = false,
    @SerializedName("productos")
    var products: List<ProductCoupon>
) : Serializable
