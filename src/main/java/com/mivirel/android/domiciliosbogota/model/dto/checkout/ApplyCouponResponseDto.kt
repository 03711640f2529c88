/*
 * Parses the server's reply to applying a coupon; every field has a default, so a reply without an
 * error field reads as failed.
 */
package com.mivirel.android.domiciliosbogota.model.dto.checkout

import com.google.gson.annotations.SerializedName

data class ApplyCouponResponseDto(
    @SerializedName("message")
    var message: String ? = null,
    @SerializedName("error")
    var failed: Boolean = true,
    @SerializedName("data")
    var data : CouponData ? = null
)
