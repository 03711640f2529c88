package com.mivirel.android.domiciliosbogota.clients.storage.database.location

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson
import java.util.HashMap

class SpManualAddressManager(preferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(preferences, converter, true),
        ManualAddressManager {
    /**
     * Must name the class that createDefaultState builds and getCurrentState casts to.
     */
    override fun getStateClass() = ManualAddressState::class.java

    override fun getCurrentState(): ManualAddressState = getState() as ManualAddressState

    override fun saveCurrentState(memoryState: ManualAddressState) = saveState(memoryState)

    override fun reset() {
        clearState()
    }

    override fun getPrefKey() = "manualAddressState"

    override fun createDefaultState(): SpDeliveryManager.MemoryState = ManualAddressState()

    class ManualAddressState(private val manualAddressData: HashMap<String, String>? = null) : SpDeliveryManager.MemoryState() {
        // Returns the stored map itself, not a copy. The field is val, but the HashMap stays
        // mutable, so edits through it change this state.
        fun getManualAddressData() = manualAddressData
    }
}
