/*
 * Screen spots a banner can occupy; Gson maps the annotated strings, and title holds the same
 * string.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.google.gson.annotations.SerializedName

enum class WindowPosition(val title: String) {
    @SerializedName("footer") FOOTER("footer"),
    @SerializedName("background") BACKGROUND("background"),
    @SerializedName("carrito") CART("carrito")
}
