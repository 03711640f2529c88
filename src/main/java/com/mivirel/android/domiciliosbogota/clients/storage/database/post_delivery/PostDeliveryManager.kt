/*
 * Binds the generic DeliveryManager contract to PostDeliveryState, a memory state holding one
 * nullable LastDeliveries value.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.post_delivery

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries

interface PostDeliveryManager : DeliveryManager<PostDeliveryManager.PostDeliveryState> {
    /**
     * lastDelivery defaults to null, so PostDeliveryState() is an empty state.
     */
    class PostDeliveryState(val lastDelivery: LastDeliveries? = null) : SpDeliveryManager.MemoryState()
}
