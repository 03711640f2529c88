/*
 * Caches the credit movement history by extending SpDeliveryManager under the
 * "historicCreditsState" key, supplying its state class and an empty default. state, setState and
 * clear pass straight to getMemoryState, saveState and reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.credits

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto
import com.google.gson.Gson
import java.io.Serializable

class SpHistoricCreditsManager(
		preferences: SharedPreferences,
		converter: Gson
) : SpDeliveryManager(preferences,converter,true), HistoricCreditsManager {

	override val state get() = getHistoricCreditsState()

	override fun getStateClass(): Class<HistoricCreditsState> = HistoricCreditsState::class.java

	/**
	 * Throws ClassCastException if the held state is not a HistoricCreditsState.
	 */
	fun getHistoricCreditsState() = getMemoryState() as HistoricCreditsState

	override fun clear() {
		reset()
	}

	override fun setState(memoryState: HistoricCreditsState) {
		saveState(memoryState)
	}

	override fun getPrefKey() = "historicCreditsState"

	/**
	 * In the default, historicMovementCredits is null.
	 */
	override fun createDefaultState(): MemoryState = HistoricCreditsState()


	class HistoricCreditsState(
			val historicMovementCredits: MovementHistoricDto? = null
	) : SpDeliveryManager.MemoryState()
}
