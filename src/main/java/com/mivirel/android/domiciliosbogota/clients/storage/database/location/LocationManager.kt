package com.mivirel.android.domiciliosbogota.clients.storage.database.location

import com.mivirel.android.domiciliosbogota.clients.storage.database.DeliveryManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.SpDeliveryManager
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.Country
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation

interface LocationManager : DeliveryManager<LocationManager.LocationState> {
    /**
     * Every argument has a default, so LocationState() gives null fields and false flags. cities
     * and useFallbackGps have no accessor here and are set only through this constructor.
     * Setters change this instance in place; nothing in this class stores the change. The
     * countries map is kept as passed, not copied, so later edits to a mutable map show through
     * here.
     */
    class LocationState(
            private var cities: List<City>? = null,
            var currentCity: City? = null,
            var countries: Map<Int, Country>? = null,
            var userLocation: DeliveryLocation? = null,
            var userGpsLocation: DeliveryLocation? = null,
            private var useFallbackGps: Boolean = false,
            var isNewAddress: Boolean = false,
            var isUserSuccessGpsLocation: Boolean = false,
            var userAddress: UserAddress? = null
    ) : SpDeliveryManager.MemoryState()

}
