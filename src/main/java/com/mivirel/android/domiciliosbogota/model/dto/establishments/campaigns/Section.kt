/*
 * App sections a branding can target; Gson maps each JSON string through the annotation, and title
 * repeats it.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns

import com.google.gson.annotations.SerializedName

enum class Section(val title: String) {
    @SerializedName("carrito") SHOPPING_CART("carrito"),
    @SerializedName("checkout") CHECKOUT("checkout"),
    @SerializedName("home") HOME("home"),
    @SerializedName("splash") SPLASH("splash")
}
