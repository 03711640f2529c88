/*
 * Binds DeliveryManager to ManualAddressState, a type nested in SpManualAddressManager.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.location

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager

interface ManualAddressManager : DeliveryManager<SpManualAddressManager.ManualAddressState>
