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

    override val state: ManualAddressState get() = getMemoryState() as ManualAddressState

    override fun setState(memoryState: ManualAddressState) = saveState(memoryState)

    override fun clear() {
        reset()
    }

    override fun getPrefKey() = "manualAddressState"

    override fun createDefaultState(): SpDeliveryManager.MemoryState = ManualAddressState()

    // manualAddressData is the stored map itself, not a copy. The field is val, but the HashMap
    // stays mutable, so edits through it change this state.
    class ManualAddressState(val manualAddressData: HashMap<String, String>? = null) : SpDeliveryManager.MemoryState()
}
