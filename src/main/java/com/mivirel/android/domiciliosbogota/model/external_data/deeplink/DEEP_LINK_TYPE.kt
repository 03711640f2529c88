/*
 * Deep link kinds, each mapped to the string held in value.
 */
package com.mivirel.android.domiciliosbogota.model.external_data.deeplink

enum class DEEP_LINK_TYPE(val value: String) {
    FILTER("pedir"),
    TAB("categoria"),
    PROMO("promo"),
    PROMO_LIST("promociones"),
    RESTAURANT("restaurante"),
}
