/*
 * Binds DeliveryManager to SupportState, whose nullable ParentSupportNode root defaults to null,
 * so SupportState() carries no tree.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.support

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode

interface SupportManager : DeliveryManager<SupportManager.SupportState> {
    class SupportState(val root: ParentSupportNode? = null) : SpDeliveryManager.MemoryState()
}
