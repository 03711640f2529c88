/*
 * Stores LocationState through the SpDeliveryManager base: state casts what getMemoryState
 * returns, setState forwards to saveState, and clear calls reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.location

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson

class SpLocationManager(preferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(preferences, converter, true),
        LocationManager {

    /**
     * Throws ClassCastException if getMemoryState returns another type.
     */
    override val state: LocationManager.LocationState get() = getMemoryState() as LocationManager.LocationState

    override fun setState(memoryState: LocationManager.LocationState) = saveState(memoryState)

    override fun clear() {
        reset()
    }

    /**
     * Each manager shown uses its own key: superCategoryState, favoritesState, locationState and
     * manualAddressState.
     */
    override fun getPrefKey() = "locationState"

    override fun createDefaultState(): SpDeliveryManager.MemoryState = LocationManager.LocationState()

    override fun getStateClass(): Class<*> = LocationManager.LocationState::class.java
}
