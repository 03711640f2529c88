/*
 * Stores the test flags under the preference key "tests" with keepInMemory true. Before any save,
 * each read parses the stored JSON or falls back to all-false flags, and clear and setState map
 * onto reset and saveState.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.abtest

import android.content.SharedPreferences

import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.google.gson.Gson

class SpTestManager(sharedPreferences: SharedPreferences, gson: Gson) : SpDeliveryManager(sharedPreferences, gson, true), TestManager {

  override val state: TestManager.TestState
    get() = getTestState()

  override fun getPrefKey(): String {
    return "tests"
  }

  override fun createDefaultState(): MemoryState {
    return TestManager.TestState()
  }

  override fun getStateClass(): Class<*> {
    return TestManager.TestState::class.java
  }

  fun getTestState(): TestManager.TestState {
    // The cast holds because createDefaultState and getStateClass both yield TestState.
    return getMemoryState() as TestManager.TestState
  }

  override fun clear() {
    reset()
  }

  override fun setState(memoryState: TestManager.TestState) {
    saveState(memoryState)
  }

}
