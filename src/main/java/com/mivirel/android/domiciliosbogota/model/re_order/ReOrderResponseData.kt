/*
 * Describes one order record from a re-order response, filled in by Gson. Every property is
 * nullable with a null default, so keys absent from the JSON stay null, and properties without
 * @SerializedName bind to JSON keys spelled exactly like the property.
 */
package com.mivirel.android.domiciliosbogota.model.re_order

import com.mivirel.android.domiciliosbogota.model.dto.checkout.InfoOrderDto
import com.google.gson.annotations.SerializedName

class ReOrderResponseData {
    var feedbackStatus: FeedbackReOrder? = null

    @SerializedName("info_pago")
    var infoPayment: InfoOrderDto? = null
    var status: Boolean? = null
    var gps: String? = null
    var msg: String? = null
    var feedback: String? = null
    /**
     * Values such as total, totalItems and deliveryCost are kept as strings, so callers must parse
     * them before doing any arithmetic.
     */
    var total: String? = null

    @SerializedName("comentarios")
    var comments: String? = null

    @SerializedName("items_total")
    var totalItems: String? = null

    @SerializedName("numero_orden")
    var orderNumber: String? = null

    @SerializedName("domicilio")
    var deliveryCost: String? = null

    @SerializedName("direccion_id")
    var addressId: String? = null

    @SerializedName("establecimiento_id")
    var establishmentId: String? = null

    @SerializedName("fn_domicilio")
    var deliveryFunction: String? = null

    @SerializedName("forma_pago")
    var paymentMethod: String? = null

    @SerializedName("fecha")
    var date: String? = null

    @SerializedName("ciudad_id")
    var cityId: String? = null

    @SerializedName("pedido_online_id")
    var orderId: String? = null

    @SerializedName("establecimiento")
    var establishment: ReOrderEstablishment? = null

    @SerializedName("direccion_txt")
    var plainAddress: String? = null

    var items: List<ProductItems>? = null

}
