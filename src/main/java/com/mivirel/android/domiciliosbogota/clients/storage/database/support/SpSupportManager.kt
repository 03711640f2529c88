/*
 * Stores the support tree state through SpDeliveryManager under the key supportState, with the
 * base built on the given SharedPreferences, Gson and a true flag. setState goes to saveState, and
 * clear goes to reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.support

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson
import java.io.Serializable

class SpSupportManager(sharedPreferences: SharedPreferences, converter: Gson) : SpDeliveryManager(sharedPreferences, converter, true),
        SupportManager {

    override fun clear() {
        reset()
    }

    override fun setState(memoryState: SupportManager.SupportState) {
        saveState(memoryState)
    }

    override fun createDefaultState(): SpDeliveryManager.MemoryState {
        // The default SupportState has a null root.
        return SupportManager.SupportState()
    }

    override val state: SupportManager.SupportState
        get() = supportState
    override fun getPrefKey() = "supportState"
    override fun getStateClass(): Class<*> = SupportManager.SupportState::class.java

    val supportState: SupportManager.SupportState
        get() = (getMemoryState() as SupportManager.SupportState)
}
