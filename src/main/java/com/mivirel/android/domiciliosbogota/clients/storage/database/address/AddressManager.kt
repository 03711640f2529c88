/*
 * Declares the address store contract, whose state holds an optional list of user addresses.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.address

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import java.io.Serializable

interface AddressManager : DeliveryManager<AddressManager.AddressState> {

	/**
	 * The list defaults to null, which is what SpAddressManager returns when nothing is saved.
	 */
	class AddressState(val list: List<UserAddress>? = null) : Serializable
}
