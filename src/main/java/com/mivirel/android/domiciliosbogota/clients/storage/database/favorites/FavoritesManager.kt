/*
 * Declares the favorites manager contract and its state, a nullable list of strings.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.favorites

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager

interface FavoritesManager : DeliveryManager<FavoritesManager.FavoritesEstate> {
    class FavoritesEstate @JvmOverloads constructor(private var franchisesList: List<String>? = null) : SpDeliveryManager.MemoryState() {
        fun getFranchisesList(): List<String>? = franchisesList
    }
}
