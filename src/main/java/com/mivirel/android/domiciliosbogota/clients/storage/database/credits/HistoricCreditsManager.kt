/*
 * Declares the credit movement history store contract, typed on SpHistoricCreditsManager's
 * HistoricCreditsState.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.credits

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager

interface HistoricCreditsManager : DeliveryManager<SpHistoricCreditsManager.HistoricCreditsState>
