/*
 * Binds DeliveryManager to ReOrderState, which holds a re-order list and a selected entry.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.re_order

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData

interface ReOrderManager : DeliveryManager<ReOrderManager.ReOrderState> {
    class ReOrderState(val list: List<ReOrderResponseData>? = null, val reOrderSelected: ReOrderResponseData? = null) : SpDeliveryManager.MemoryState() {
        /**
         * Kotlin resolves ReOrderState() to this constructor rather than the primary one, so the
         * default list is empty, not null.
         */
        constructor(list: List<ReOrderResponseData> = emptyList()) : this(list, null)
    }
}
