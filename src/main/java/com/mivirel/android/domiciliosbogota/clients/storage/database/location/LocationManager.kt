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
     */
    class LocationState(
            private var cities: List<City>? = null,
            private var currentCity: City? = null,
            private var countries: Map<Int, Country>? = null,
            private var userLocation: DeliveryLocation? = null,
            private var userGpsLocation: DeliveryLocation? = null,
            private var useFallbackGps: Boolean = false,
            private var isNewAddress: Boolean = false,
            private var userSuccessGpsLocation: Boolean = false,
            private var userAddress: UserAddress? = null
    ) : SpDeliveryManager.MemoryState() {
        /**
         * Setters change this instance in place; nothing in this class stores the change.
         */
        fun getCurrentCity(): City? = currentCity

        fun setCurrentCity(currentCity: City?) {
            this.currentCity = currentCity
        }

        /**
         * The map is kept as passed, not copied, so later edits to a mutable map show through
         * here.
         */
        fun setCountries(countries: Map<Int, Country>?) {
            this.countries = countries
        }

        fun getCountries(): Map<Int, Country>? = countries

        fun setUserLocation(userLocation: DeliveryLocation?) {
            this.userLocation = userLocation
        }

        fun getUserLocation(): DeliveryLocation? = userLocation

        fun setUserGpsLocation(userGpsLocation: DeliveryLocation?) {
            this.userGpsLocation = userGpsLocation
        }

        fun getUserGpsLocation(): DeliveryLocation? = userGpsLocation

        fun setNewAddress(newAddress: Boolean) {
            isNewAddress = newAddress
        }

        fun isNewAddress(): Boolean = isNewAddress

        fun setUserSuccessGpsLocation(userSuccessGpsLocation: Boolean) {
            this.userSuccessGpsLocation = userSuccessGpsLocation
        }

        fun isUserSuccessGpsLocation(): Boolean = userSuccessGpsLocation

        fun setUserAddress(userAddress: UserAddress?) {
            this.userAddress = userAddress
        }

        fun getUserAddress(): UserAddress? = userAddress

    }

}
