/*
 * Serializable holder for one upselling campaign's id, message, consecutive value and product
 * list, all nullable and null by default.
 */
package com.mivirel.android.domiciliosbogota.model.establishment.menu.campaigns

import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product

import java.io.Serializable

data class Upselling(
        var id: Int? = null,
        var message: String? = null,
        var consecutive: Int? = null,
        var products: List<Product>? = null
): Serializable
