/*
 * Declares the coupon campaign store contract, typed on SpCampaignManager's CampaignState.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager

interface CampaignManager : DeliveryManager<SpCampaignManager.CampaignState>
