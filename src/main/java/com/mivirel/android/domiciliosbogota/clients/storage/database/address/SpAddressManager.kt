/*
 * Persists the address state in SharedPreferences as Gson JSON under the "addressState" key. Every
 * read of state parses the stored string again, so the next read sees what setState or clear left.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.address

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager.AddressState
import com.google.gson.Gson

class SpAddressManager(
		private val preferences: SharedPreferences,
		private val converter: Gson
) : AddressManager {

	private var memoryState: AddressState? = null

	override val state get() = loadState()

	fun loadState(): AddressState {
		val state = preferences.getString("addressState", "")
		// A missing key or an empty string falls back to a new AddressState with a null list.
		val new = if (state != null && state.isNotEmpty()) {
			converter.fromJson(state, AddressState::class.java)
		} else {
			AddressState()
		}
		return new
	}

	override fun clear() {
		preferences.edit().remove("addressState").apply()
	}

	override fun setState(memoryState: AddressState) {
		this.memoryState = memoryState
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		preferences.edit().putString("addressState", converter.toJson(memoryState)).apply()
	}

}
