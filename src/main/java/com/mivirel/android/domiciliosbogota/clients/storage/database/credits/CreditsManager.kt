/*
 * Declares the current credits store contract, typed on SpCreditsManager's CreditsState.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.credits

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager

interface CreditsManager : DeliveryManager<SpCreditsManager.CreditsState>
