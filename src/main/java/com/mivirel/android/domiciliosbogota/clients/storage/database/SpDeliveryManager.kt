/*
 * Persists one state object per subclass as Gson JSON in SharedPreferences under the subclass's
 * key. It keeps the last saved or reset object cached in memory, and subclasses supply the key,
 * the concrete class used for parsing and a default.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database

import android.content.SharedPreferences

import com.google.gson.Gson

import java.io.Serializable

abstract class SpDeliveryManager(private val preferences: SharedPreferences,
                                 private val converter: Gson,
                                 keepInMemory: Boolean) {

  private var cachedState: MemoryState? = null

  private val keepInMemory = keepInMemory

  // Cached state first; otherwise the stored one when enabled, else a fresh default.
  fun getMemoryState(): MemoryState {
      // After saveState or reset, the cached object wins whatever keepInMemory says. Before that,
      // false ignores stored JSON and returns a new default each call, while true re-parses JSON
      // on every call because storedState never fills the cache.
      if (cachedState != null) {
        return cachedState as MemoryState
      } else if (keepInMemory) {
        return storedState
      } else {
        return createDefaultState()
      }
    }

  abstract fun getPrefKey(): String

  abstract class MemoryState : Serializable
  abstract fun getStateClass(): Class<*>

  abstract fun createDefaultState(): MemoryState

  fun reset() {
    cachedState = createDefaultState()
    preferences.edit()
      .remove(getPrefKey())
      .apply()
  }

  fun saveState(memoryState: MemoryState) {
    cachedState = memoryState
    preferences.edit()
      .putString(getPrefKey(), converter.toJson(memoryState))
      .apply()
  }

  private val storedState: MemoryState
    get() {
      // A missing key reads as "", so both a missing and an empty value fall back to the default.
      val stateJson = preferences.getString(getPrefKey(), "")
      val tryToGet: MemoryState
      tryToGet = if (stateJson != null && stateJson.isNotEmpty()) {
        converter.fromJson<MemoryState>(stateJson, getStateClass())
      } else {
        createDefaultState()
      }

      return tryToGet
    }
}
