/*
 * Models one recent order as Gson reads it from JSON. Each annotated property takes the Spanish
 * key named in its @SerializedName, while total, msg, logo and alias match keys with their own
 * names. The nested establishment, support and logistic-information objects are read into their
 * own DTO types in the same pass.
 */
package com.mivirel.android.domiciliosbogota.model.dto.post_delivery

import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.LogisticInformation
import com.google.gson.annotations.SerializedName

/**
 * Every property except establishment has a default: 0 for Int and null for String. Code that
 * builds one directly must therefore pass establishment. Ids such as statusId and deliveryId are
 * held as String, and the contact options as Int, in the form the JSON gives.
 */
data class LastestDeliveriesDto(

        @SerializedName("establecimiento_id")
        var establishmentId: Int = 0,

        @SerializedName("establecimiento_nombre")
        var establishmentName: String? = null,

        var total: Int = 0,

        @SerializedName("hora")
        var time: String? = null,

        var msg: String? = null,

        var logo: String? = null,

        @SerializedName("estado")
        var status: String? = null,

        @SerializedName("estado_id")
        var statusId: String? = null,

        @SerializedName("pedido_id")
        var deliveryId: String? = null,

        @SerializedName("establecimiento_telefonos")
        var establishmentPhoneNumber: String? = null,

        @SerializedName("contactar_telefono")
        var contactByPhone: Int = 0,

        @SerializedName("contactar_chat")
        var contactByChat: Int = 0,

        @SerializedName("numero_orden")
        var orderNumber: String? = null,

        @SerializedName("telefono_inbound")
        var phoneInbound: String? = null,

        @SerializedName("correo_inbound")
        var emailInbound: String? = null,

        @SerializedName("direccion_txt")
        var address: String? = null,

        @SerializedName("comprobante_pago")
        var voucher: String? = null,

        @SerializedName("estado_pago")
        var paymentStatus: String? = null,

        @SerializedName("marca")
        var brand: String? = null,

        @SerializedName("establecimiento")
        var establishment: EstablishmentLastestDeliveriesDto,

        @SerializedName("soporte")
        var support: SupportOrderDto? = null,

        var alias: String? = null,

        @SerializedName("info_logistica")
        var logisticInfo: LogisticInformation? = null
)
