package com.mivirel.android.domiciliosbogota.model.establishment

/**
 * What a bank campaign discount applies to: some products or the whole order. The tag is the value
 * the server sends in "tipo_aplicacion", and toString gives it back.
 */
enum class ApplicationType(val tag: String) {
    PRODUCT("producto"),
    ORDER("pedido");

    override fun toString(): String = tag
}
