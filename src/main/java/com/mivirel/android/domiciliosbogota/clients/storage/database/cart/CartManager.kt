/*
 * Declares the cart store contract, which exposes the cart directly and a method to save one
 * alongside the generic state.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.cart

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.model.cart.Cart
import com.mivirel.android.domiciliosbogota.model.establishment.menu.categories.product.Product
import java.io.Serializable

interface CartManager : DeliveryManager<CartManager.CartMemoryState> {
	fun saveCart(cart: Cart)
	/**
	 * Null when no cart is stored.
	 */
	val cart: Cart?

	class CartMemoryState(
			private var selectedProduct: Product? = null,
			var cart: Cart? = null
	) : Serializable
}
