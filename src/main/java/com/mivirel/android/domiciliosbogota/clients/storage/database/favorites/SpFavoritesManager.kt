/*
 * Stores FavoritesEstate through the SpDeliveryManager base: state casts what getMemoryState
 * returns, setState passes the value to saveState, and clear calls reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.favorites

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager.FavoritesEstate
import com.google.gson.Gson

class SpFavoritesManager(sharedPreferences: SharedPreferences, converter: Gson) :
        SpDeliveryManager(sharedPreferences, converter, true),
        FavoritesManager {

    /**
     * Builds a state whose franchises list is null, not empty.
     */
    override fun createDefaultState(): SpDeliveryManager.MemoryState {
        return FavoritesManager.FavoritesEstate()
    }

    override fun getStateClass(): Class<*> {
        return FavoritesEstate::class.java
    }

    /**
     * Throws ClassCastException if getMemoryState returns a type other than FavoritesEstate.
     */
    override val state get() = getMemoryState() as FavoritesEstate

    override fun setState(memoryState: FavoritesEstate) {
        saveState(memoryState)
    }

    override fun clear() = reset()

    override fun getPrefKey() = "favoritesState"
}
