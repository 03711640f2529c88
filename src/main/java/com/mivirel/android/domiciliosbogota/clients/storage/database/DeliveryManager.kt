/*
 * Contract for holding one Serializable state that can be read, replaced or cleared.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database

import java.io.Serializable

interface DeliveryManager<T : Serializable> {

  val state: T
  fun setState(memoryState: T)
  fun clear()

  /**
   * Same as setState.
   */
  fun save(memoryState: T) = setState(memoryState)
}
