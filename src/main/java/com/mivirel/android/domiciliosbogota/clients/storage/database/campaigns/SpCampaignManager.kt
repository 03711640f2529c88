/*
 * Stores the current coupon and coupon data by extending SpDeliveryManager, supplying a preference
 * key, a state class and a default state. state, setState and clear route straight to the base
 * class's getMemoryState, saveState and reset.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns

import android.content.SharedPreferences
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.dto.checkout.CouponData
import com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery.Coupon
import com.google.gson.Gson
import java.io.Serializable

class SpCampaignManager(
		preferences: SharedPreferences,
		converter: Gson
) : SpDeliveryManager(preferences,converter,true), CampaignManager {

	override val state get() = getCampaignState()

	override fun getStateClass(): Class<CampaignState> = CampaignState::class.java

	/**
	 * Throws ClassCastException if the held state is not a CampaignState.
	 */
	fun getCampaignState() = getMemoryState() as CampaignState

	override fun clear() {
		reset()
	}

	override fun setState(memoryState: CampaignState) {
		saveState(memoryState)
	}

	override fun getPrefKey() = "campaignState"

	/**
	 * The default carries neither coupon nor coupon data.
	 */
	override fun createDefaultState(): MemoryState = CampaignState()

	class CampaignState(
			val couponData: CouponData? = null,
			val coupon: Coupon? = null
	) : SpDeliveryManager.MemoryState()
}
