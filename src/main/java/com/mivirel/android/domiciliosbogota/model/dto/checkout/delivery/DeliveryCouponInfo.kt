package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Order data sent with a coupon ("pedido"): who orders, from where and to which address. It is
 * Serializable because Coupon is.
 */
class DeliveryCouponInfo(@SerializedName("usuario_id") val userId: String,
                         @SerializedName("establecimiento_id") val establishmentId: String,
                         @SerializedName("ciudad_id") val cityId: String,
                         @SerializedName("gps") val location: String) : Serializable {

    @SerializedName("direccion_id")
    var addressId: String = "0"
}
