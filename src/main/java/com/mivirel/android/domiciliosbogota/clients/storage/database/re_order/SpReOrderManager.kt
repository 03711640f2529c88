/*
 * Persists ReOrderState through SpDeliveryManager under the key reOrderState, handing it the state
 * class and a default state. setState, clear and reads forward to saveState, reset and
 * getMemoryState.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.re_order

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson
import java.io.Serializable

class SpReOrderManager(sharedPreferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(sharedPreferences, converter, true),
        ReOrderManager {

    override fun clear() {
        reset()
    }

    override fun setState(memoryState: ReOrderManager.ReOrderState) {
        saveState(memoryState)
    }

    override fun createDefaultState(): SpDeliveryManager.MemoryState {
        // This resolves to the secondary constructor, so the list is empty rather than null and
        // nothing is selected.
        return ReOrderManager.ReOrderState()
    }

    override val state: ReOrderManager.ReOrderState
        get() = reOrderState
    override fun getPrefKey() = "reOrderState"
    override fun getStateClass(): Class<*> = ReOrderManager.ReOrderState::class.java

    val reOrderState: ReOrderManager.ReOrderState
        get() = (getMemoryState() as ReOrderManager.ReOrderState)
}
