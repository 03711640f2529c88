/*
 * Persists PostDeliveryState through SpDeliveryManager, built on the given SharedPreferences, Gson
 * and a true flag. setState goes to saveState and clear goes to reset, while the subclass supplies
 * the key, the state class and an empty default. Reads pass from state to postDeliveryState to
 * getMemoryState, then a cast.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager
import com.google.gson.Gson
import java.io.Serializable

class SpPostDeliveryManager(sharedPreferences: SharedPreferences, converter: Gson) :
    SpDeliveryManager(sharedPreferences, converter, true),
    PostDeliveryManager {

    override fun clear() {
        reset()
    }

    override fun setState(memoryState: PostDeliveryManager.PostDeliveryState) {
        saveState(memoryState)
    }

    override fun createDefaultState(): SpDeliveryManager.MemoryState {
        return PostDeliveryManager.PostDeliveryState()
    }

    override val state: PostDeliveryManager.PostDeliveryState
        get() = postDeliveryState
    override fun getPrefKey() = "postDeliveryState"
    override fun getStateClass(): Class<*> = PostDeliveryManager.PostDeliveryState::class.java

    val postDeliveryState: PostDeliveryManager.PostDeliveryState
        get() = (getMemoryState() as PostDeliveryManager.PostDeliveryState)
}
