/*
 * Keeps the cart in SharedPreferences as Gson JSON under "cartState". Every read parses that
 * string afresh, saveCart writes it in the background, and clear removes it.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.cart

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.model.cart.Cart
import com.google.gson.Gson
import org.jetbrains.anko.doAsync

class SpCartManager(
		val preferences: SharedPreferences,
		val converter: Gson
) : CartManager {

	override val state get() = loadState()

	override fun setState(memoryState: CartManager.CartMemoryState) {
		// Intentionally does nothing
	}

	override val cart get() = loadState().cart

	override fun saveCart(cart: Cart) {
		// Only the cart is replaced, so selectedProduct is kept. A read made right after this
		// returns may still see the old cart.
		doAsync {
			val state = loadState()
			state.cart = cart
			preferences.edit().putString("cartState", converter.toJson(state)).apply()
		}
	}
	fun loadState(): CartManager.CartMemoryState {
		val state = preferences.getString("cartState", "")
		val new = if (state != null && state.isNotEmpty()) {
			converter.fromJson(state, CartManager.CartMemoryState::class.java)
		} else {
			CartManager.CartMemoryState()
		}
		return new
	}

	override fun clear() {
		preferences.edit().remove("cartState").apply()
	}
}
