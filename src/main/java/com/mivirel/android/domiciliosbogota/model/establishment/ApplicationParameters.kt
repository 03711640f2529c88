/*
 * Holds the product ids that Gson reads from the JSON key "productos".
 */
package com.mivirel.android.domiciliosbogota.model.establishment

import com.google.gson.annotations.SerializedName

open class ApplicationParameters(
        @SerializedName("productos")
        var productIds: MutableList<String>? = null
) {
    fun getFormattedList(): List<String> {
        // Returns an empty list instead of null when the key was absent, so callers can iterate
        // without null checks.
        return productIds ?: listOf()
    }
}
