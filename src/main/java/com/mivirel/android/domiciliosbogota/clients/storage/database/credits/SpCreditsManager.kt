/*
 * Caches the current credits info by extending SpDeliveryManager under the "creditsState" key,
 * supplying its state class and an empty default. state, setState and clear pass straight to
 * getMemoryState, saveState and reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.credits

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.google.gson.Gson
import java.io.Serializable

class SpCreditsManager(
		preferences: SharedPreferences,
		converter: Gson
) : SpDeliveryManager(preferences,converter,true), CreditsManager {

	override val state get() = getCreditsState()

	override fun getStateClass(): Class<CreditsState> = CreditsState::class.java

	/**
	 * Throws ClassCastException if the held state is not a CreditsState.
	 */
	fun getCreditsState() = getMemoryState() as CreditsState

	override fun clear() {
		reset()
	}

	override fun setState(memoryState: CreditsState) {
		saveState(memoryState)
	}

	override fun getPrefKey() = "creditsState"

	override fun createDefaultState(): MemoryState = CreditsState()


	class CreditsState(
			val creditsState: CurrentCreditsInfoDto? = null
	) : SpDeliveryManager.MemoryState()
}
