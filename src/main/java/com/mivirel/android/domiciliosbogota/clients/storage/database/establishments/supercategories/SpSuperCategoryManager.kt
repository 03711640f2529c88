/*
 * Plugs SuperCategoryState into the SpDeliveryManager base: state casts what getMemoryState
 * returns, setState passes the value to saveState, clear calls reset, and the overrides supply the
 * key, default state and class.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager.SuperCategoryState
import com.google.gson.Gson

class SpSuperCategoryManager(sharedPreferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(sharedPreferences, converter, true),
        SuperCategoryManager {

    /**
     * Throws ClassCastException if getMemoryState yields another type, so createDefaultState and
     * getStateClass must keep naming SuperCategoryState.
     */
    override val state: SuperCategoryState get() = getMemoryState() as SuperCategoryState

    override fun setState(memoryState: SuperCategoryState) {
        saveState(memoryState)
    }

    override fun clear() = reset()

    override fun getPrefKey() = "superCategoryState"

    override fun createDefaultState(): SpDeliveryManager.MemoryState = SuperCategoryState()

    override fun getStateClass(): Class<*> = SuperCategoryState::class.java
}
