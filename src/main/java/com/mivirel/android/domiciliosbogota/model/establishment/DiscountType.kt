package com.mivirel.android.domiciliosbogota.model.establishment

/**
 * How a bank campaign discount is given. The tag is the value the server sends in
 * "tipo_descuento", and toString gives it back, so BankCampaign stores and finds the same text.
 */
enum class DiscountType(val tag: String) {
    VALUE("valor"),
    PERCENTAGE("porcentaje");

    override fun toString(): String = tag
}
