package com.mivirel.android.domiciliosbogota.clients.storage.database.location

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson

class SpLocationManager(preferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(preferences, converter, true),
        LocationManager {

    /**
     * Throws ClassCastException unless getState returns a LocationState.
     */
    override fun getCurrentState(): LocationManager.LocationState = getState() as LocationManager.LocationState

    override fun saveCurrentState(memoryState: LocationManager.LocationState) = saveState(memoryState)

    override fun reset() {
        clearState()
    }

    override fun getPrefKey() = "locationState"

    /**
     * The default has every field null or false, and is the class getStateClass names.
     */
    override fun createDefaultState(): SpDeliveryManager.MemoryState = LocationManager.LocationState()

    override fun getStateClass(): Class<*> = LocationManager.LocationState::class.java
}
