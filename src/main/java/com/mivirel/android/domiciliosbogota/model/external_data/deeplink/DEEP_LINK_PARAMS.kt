/*
 * String constants for deep link parameters, each held in its value property.
 */
package com.mivirel.android.domiciliosbogota.model.external_data.deeplink

enum class DEEP_LINK_PARAMS(val value: String) {
    DIRECT("d"),
    COUPON("coupon"),
    HTML_SUFFIX(".html"),
}
