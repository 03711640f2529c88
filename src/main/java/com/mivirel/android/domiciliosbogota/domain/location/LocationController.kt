/*
 * Works out where the user is and which city they are in: it takes a GPS fix or falls back to the
 * city's default location, geocodes typed addresses, reverse-geocodes coordinates and loads city
 * data through a one-hour in-memory cache. Most methods read the shared LocationState from
 * locationManager, change it, then write it back with setState, so a change only counts once
 * setState runs. Results go back through callback interfaces rather than return values. The saved
 * country list and the current city are merged by fillCountry, whichever of them arrives second.
 */
package com.mivirel.android.domiciliosbogota.domain.location

import android.annotation.SuppressLint
import android.util.SparseArray
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi
import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi
import com.mivirel.android.domiciliosbogota.clients.gps.GpsProvider
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.ManualAddressManager
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpManualAddressManager
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.common.DataInterpreterInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.init_data.InitDataInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.domain.utils.ParserUtils
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.dto.georeverse.AddressComponentGeoReverseDto
import com.mivirel.android.domiciliosbogota.model.dto.georeverse.GeoReverseDto
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityInfoDto
import com.mivirel.android.domiciliosbogota.model.dto.init_data.VisualComponentDto
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationRequestDto
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationResponseDto
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.Country
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.toDeliveryLocation
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.Lazy
import io.fabric.sdk.android.Fabric
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Collaborators are injected as Lazy wrappers, so each is only built on its first get(); all of
 * them are used only through get().
 */
class LocationController(context: DeliveryApplication) : LocationInteractor {
    @Inject
    lateinit var gpsProvider: Lazy<GpsProvider>
    @Inject
    lateinit var locationApi: Lazy<LocationApi>
    @Inject
    lateinit var localStorageService: Lazy<LocalStorageService>
    @Inject
    lateinit var noSignApi: Lazy<NoSignApi>
    @Inject
    lateinit var initDataInteractor: Lazy<InitDataInteractor>
    @Inject
    lateinit var dataInterpreterInteractor: Lazy<DataInterpreterInteractor>
    @Inject
    lateinit var commonSetUpInteractor: Lazy<CommonSetUpInteractor>
    @Inject
    lateinit var locationManager: Lazy<LocationManager>
    @Inject
    lateinit var manualAddressManager: Lazy<ManualAddressManager>
    @Inject
    lateinit var sessionInteractor: Lazy<SessionInteractor>

    /**
     * City cache keyed by city id; each entry carries the time it was built, which isCityCached
     * compares against cacheDurationMillis.
     */
    private val requestedCities: SparseArray<RequestedCity> = SparseArray()
    /**
     * In-memory copy of the manual-address parameters; getLocationParams refreshes it from stored
     * data and clearLocation writes it back to the store.
     */
    private var manualAddresses: HashMap<String, String>? = HashMap()

    init {
        // When diComponent is null nothing is injected, and the first access to any lateinit field
        // above throws UninitializedPropertyAccessException.
        context.diComponent?.inject(this)
    }

    /**
     * The state object is read once here and then changed inside the GPS callbacks; only the
     * location and default-location paths save it with setState. The permission and settings paths
     * just notify the callback.
     */
    override fun loadCurrentLocation(keepAddress: Boolean, callback: LocationInteractor.CurrentLocationCallback?) {
        val state = locationManager.get().state
        if (!keepAddress) {
            state.userAddress = null
        }
        // Marked as a new address whatever the outcome of the GPS request.
        state.isNewAddress = true

        gpsProvider.get().requestLocation(object : GpsProvider.GpsCallback {
            override fun onLocationReceived(location: DeliveryLocation?) {
                applyLocation(location!!, state, keepAddress, callback)
            }

            override fun onLocationUnavailable() {
                // With no fix, the current city's default location is used instead (see
                // applyDefaultLocation).
                applyDefaultLocation(state, keepAddress, callback)
            }

            override fun onResolutionRequired(status: ResolvableApiException) {
                if (callback != null) {
                    callback.onResolutionRequired(status)
                }
            }

            // A denied permission is reported as unavailable location, and no state change is made
            // here.
            override fun onPermissionDenied() {
                if (callback != null) {
                    callback.onLocationUnavailable()
                }
            }

            // Disabled location settings are reported as onLocationDisabled; every callback path
            // above tolerates a null callback.
            override fun onSettingsUnavailable() {
                if (callback != null) {
                    callback.onLocationDisabled()
                }
            }
        })
    }

    /**
     * Resolves the coordinates of a typed address, using the geolocation settings of the current city.
     */
    override fun loadLocationFromAddress(location: LocationResponse, callback: LocationInteractor.OnLocationBasedOnAddressCallback) {
        // With no current city, every geolocation field in the request is null and only the typed
        // address is sent.
        val addressStructure = locationManager.get().state.currentCity?.addressStructure
        val geolocationStructure = addressStructure?.geolocationStructure
        val dto = LocationRequestDto(
                location.address,
                geolocationStructure?.city,
                geolocationStructure?.county,
                geolocationStructure?.country,
                geolocationStructure?.method,
                geolocationStructure?.near
        )
        val state = locationManager.get().state
        state.isNewAddress = true
        locationApi.get().getLocation(dto, object : LocationApi.GetLocationCallback {
            override fun onSuccess(body: LocationResponseDto) {
                // The returned coordinates become a new DeliveryLocation stamped with the current
                // time and the typed address, replacing userLocation.
                val latitude = body.data.lat.toDouble()
                val longitude = body.data.lng.toDouble()
                val currentTimeMillis = System.currentTimeMillis()
                val address = location.address
                val locationFound = DeliveryLocation(latitude, longitude, currentTimeMillis, address)
                state.userLocation = locationFound
                fillCountry(state)
                state.isUserSuccessGpsLocation = true
                // The callback runs before setState, and fillCountry refreshes the city's country
                // first so the saved state is complete.
                callback.onLocationResolved(state.userLocation)
                locationManager.get().setState(state)
            }

            override fun onError(t: Throwable) {
                // On failure userLocation stays as it was, but the isNewAddress flag and the
                // refreshed country data are still saved.
                callback.onLocationError(DeliveryException("", R.string.address_not_resolved))
                fillCountry(state)
                locationManager.get().setState(state)
            }
        })
    }

    override fun loadApForNewGps(location: DeliveryLocation?, onLoadedApForNewGpsCallback: LocationInteractor.OnLoadedApForNewGpsCallback) {
        // The location is passed in its toString form, or as null, to reload init data for the new
        // position.
        initDataInteractor.get().loadInitData(location?.toString(), object : InitDataInteractor.InitDataCallback {
            override fun onInitDataReceived() {
                onLoadedApForNewGpsCallback.onNewGpsLoaded()
            }

            override fun onInitDataError(deliveryException: ConfigException) {
                onLoadedApForNewGpsCallback.onNewGpsError()
            }
        })
    }

    override fun isLocationEnabled(): Boolean {
        // True when a location was obtained or a saved address is chosen; users without a valid
        // session are never blocked on location.
        return (locationManager.get().state.isUserSuccessGpsLocation
                || locationManager.get().state.userAddress != null
                || !sessionInteractor.get().isSessionValid)
    }

    override fun setLocationRequired(required: Boolean) {
        val state = locationManager.get().state
        // This flag feeds isLocationEnabled.
        state.isUserSuccessGpsLocation = required
        locationManager.get().setState(state)
    }

    /**
     * Copies code, name, flag and cities from the countries map entry with the same id into the
     * city's country. When no entry matches, code, name and cities become null and flagResId
     * becomes -1. Does nothing until both currentCity and countries are set.
     */
    private fun fillCountry(state: LocationManager.LocationState) {
        val city = state.currentCity
        val countries = state.countries
        if (city != null && countries != null) {
            val country = city.country
            val countryFromList = countries[country.id]
            country.code = countryFromList?.code
            country.name = countryFromList?.name
            country.flagResId = countryFromList?.flagResId ?: -1
            country.cities = countryFromList?.cities
            city.country = country
            state.currentCity = city
        }
    }

    /**
     * A null city is ignored; otherwise its GPS-ordered option lists are sorted before the city is
     * stored.
     */
    override fun setCity(city: City?) {
        if (city != null) {
            sortComponents(city)
            val state = locationManager.get().state
            state.currentCity = city
            fillCountry(state)
            locationManager.get().setState(state)
        }
    }

    private fun sortComponents(city: City) {
        val addressStructure = city.addressStructure
        for (component in addressStructure.uiComponents) {
            sortGpsOptions(component.sectionSearch)
            sortGpsOptions(component.sectionCheckout)
        }
    }

    /**
     * Only sections whose order type is GPS are reordered; other sections keep their option order.
     */
    private fun sortGpsOptions(section: UiComponentSection?) {
        if (section != null && section.order == VisualComponentDto.OrderType.GPS) {
            val options = section.options
            section.options = sortByDistance(options)
        }
    }

    /**
     * Option keys are parsed as coordinates with DeliveryLocation(String) and sorted by distance
     * from the current delivery location, nearest first. For example, keys for points 1 km and 5
     * km away come out in that order. Without a current location the map is returned unchanged.
     */
    private fun sortByDistance(map: Map<String, String>): Map<String, String> {
        val location = getDeliveryLocation()
        return if (location != null) {
            map.toSortedMap(Comparator { gps, gps2 ->
                val location1 = DeliveryLocation(gps)
                val location2 = DeliveryLocation(gps2)
                val distance1 = LocationComparator.calculateDistanceBetween(location.lat!!, location.lng!!, location1.lat!!, location1.lng!!)
                val distance2 = LocationComparator.calculateDistanceBetween(location.lat!!, location.lng!!, location2.lat!!, location2.lng!!)
                distance1.compareTo(distance2)
            })
        } else map
    }

    /**
     * The city default replaces userLocation only when keepAddress is true. notifyLocation still
     * reports it, so a city with a default location counts as a successful location. A city
     * without one reports onLocationDenied.
     */
    private fun applyDefaultLocation(state: LocationManager.LocationState, keepAddress: Boolean, callback: LocationInteractor.CurrentLocationCallback?) {
        val city = locationManager.get().state.currentCity
        val cityLocation = city?.defaultLocation
        if (keepAddress) {
            state.userLocation = cityLocation
        }
        notifyLocation(cityLocation, state, callback)
        locationManager.get().setState(state)
        if (Fabric.isInitialized()) {
            Crashlytics.getInstance().core.setString("gps", Gson().toJson(cityLocation))
        }
    }

    /**
     * A real fix is stored both as the last GPS location and as the delivery location;
     * notifyLocation then sets the success flag because the location is non-null.
     */
    private fun applyLocation(location: DeliveryLocation, state: LocationManager.LocationState, keepAddress: Boolean, callback: LocationInteractor.CurrentLocationCallback?) {
        if (!keepAddress) {
            state.isUserSuccessGpsLocation = true
        }
        state.userGpsLocation = location
        state.userLocation = location
        notifyLocation(location, state, callback)
        locationManager.get().setState(state)
    }

    /**
     * The success flag follows whether a location exists: non-null gives onCurrentLocation, null
     * gives onLocationDenied.
     */
    private fun notifyLocation(location: DeliveryLocation?, state: LocationManager.LocationState, callback: LocationInteractor.CurrentLocationCallback?) {
        if (location != null) {
            state.isUserSuccessGpsLocation = true
            callback?.onCurrentLocation(location)
        } else {
            state.isUserSuccessGpsLocation = false
            callback?.onLocationDenied()
        }
    }

    /**
     * With a null callback nothing is fetched. A cache hit answers at once; otherwise any stale
     * entry is dropped and the city is requested again.
     */
    override fun loadCity(cityId: Int, callback: LocationInteractor.GetCityCallback?) {
        if (callback != null) {
            if (isCityCached(cityId)) {
                callback.onCityLoaded(requestedCities.get(cityId).city)
            } else {
                requestedCities.remove(cityId)
                locationApi.get().getCityInfo(cityId, object : LocationApi.GetCityInfoCallback {
                    override fun onSuccess(id: Int, dto: CityInfoDto?) {
                        val cityDto = if (dto != null && dto.data != null) dto.data.cityDto else null
                        val city = ParserUtils.parseCity(cityDto)
                        // The common setup is applied from the DTO before the city parse is
                        // checked, so it runs even when parsing fails.
                        commonSetUpInteractor.get().setCommonSetUp(ParserUtils.parseCommonSetUp(cityDto))
                        if (city != null) {
                            dataInterpreterInteractor.get().applyCity(cityDto)
                            // Cached under the id returned by the API, stamped with the current
                            // time by RequestedCity.
                            requestedCities.put(id, RequestedCity(city))
                            callback.onCityLoaded(city)
                        } else {
                            // A city that cannot be parsed is reported through the same error path
                            // as a network failure.
                            onError(id, Throwable("City DTO cannot be parsed"))
                        }
                    }

                    override fun onError(id: Int, t: Throwable) {
                        callback.onCityError(id, DeliveryException(t.message, R.string.city_error))
                    }
                })
            }
        }
    }

    /**
     * Reverse-geocodes the current delivery location, which may be null.
     */
    override fun requestGeoReverse(useGps: Boolean, callback: LocationInteractor.OnGeoReverseCallback) {
        requestGeoReverseFor(useGps, getDeliveryLocation(), callback)
    }

    override fun requestGeoReverseFor(useGps: Boolean, location: DeliveryLocation?, callback: LocationInteractor.OnGeoReverseCallback) {
        // With useGps the lookup runs on a new single-thread executor while the calling thread
        // blocks up to geoReverseTimeoutSeconds. Interruption, a failure inside the task or a
        // timeout are each reported as onGeoReverseError.
        if (useGps) {
            try {
                val service = Executors.newSingleThreadExecutor()
                val future = service.submit(Runnable { reverseGeocode(location, callback) })
                future.get(geoReverseTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                callback.onGeoReverseError(DeliveryException(e.message))
            } catch (e: ExecutionException) {
                e.printStackTrace()
                callback.onGeoReverseError(DeliveryException(e.message))
            } catch (e: TimeoutException) {
                e.printStackTrace()
                callback.onGeoReverseError(DeliveryException(e.message))
            }

        } else {
            // Without useGps the lookup is started directly on the calling thread.
            reverseGeocode(location, callback)
        }
    }

    private fun reverseGeocode(location: DeliveryLocation?, callback: LocationInteractor.OnGeoReverseCallback) {
        noSignApi.get().geoReverse(location?.toString() ?: "", true, object : LocationApi.GetGeoReverseCallback {
            override fun onSuccess(body: GeoReverseDto) {
                if (body.results != null && body.results.size > 0) {
                    // Only the first result is used, cast to AddressComponentGeoReverseDto. Its
                    // formatted address is attached to the existing userLocation through
                    // saveLocation with a null location.
                    val address = (body.results[0] as AddressComponentGeoReverseDto).formattedAddress
                    saveLocation(address, null)
                    callback.onAddressResolved(address)
                    Log.debug(TAG, "reverse: $address")
                } else {
                    callback.onGeoReverseError(DeliveryException("cant find a readable address"))
                }
            }

            override fun onError(t: Throwable) {
                callback.onGeoReverseError(DeliveryException("cant find a readable address"))
            }
        })
    }

    /**
     * Sets the GPS success flag on the state object directly, then reuses the existing
     * userLocation and overwrites its coordinates in place. A new location is built from latLng
     * only when none exists; saveLocation then persists it.
     */
    override fun saveGpsLocation(latLng: LatLng, plainAddress: String) {
        locationManager.get().state.isUserSuccessGpsLocation = true
        var location = locationManager.get().state.userLocation
        if (location == null) {
            location = latLng.toDeliveryLocation()
        }
        location.lat = latLng.latitude
        location.lng = latLng.longitude
        saveLocation(plainAddress, location)
    }

    /**
     * Three cases: a null location with an existing userLocation only updates that location's
     * address; a non-null location replaces userLocation; when both are null nothing is saved.
     */
    override fun saveLocation(plainAddress: String, location: DeliveryLocation?) {
        val state = locationManager.get().state
        if (location == null && state.userLocation != null) {
            getDeliveryLocation()?.plainAddressLocation = plainAddress
            state.userLocation = getDeliveryLocation()
            locationManager.get().setState(state)
        } else if (location != null) {
            location.plainAddressLocation = plainAddress
            state.userLocation = location
            locationManager.get().setState(state)
        }
    }

    override fun saveUserAddress(address: UserAddress) {
        val state = locationManager.get().state
        state.userAddress = address
        // A chosen saved address clears the isNewAddress flag.
        state.isNewAddress = false
        // address.gps must hold "lat,lng", e.g. "4.6,-74.08" gives lat 4.6 and lng -74.08; fewer
        // than two parts throws on the index below.
        val gps = address.gps!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var location = locationManager.get().state.userLocation
        if (location == null) {
            location = DeliveryLocation()
        }
        location.lat = gps[0].toDouble()
        location.lng = gps[1].toDouble()
        saveLocation(address.address, location)
    }

    /**
     * An entry is valid while its age is under cacheDurationMillis (3,600,000 ms): a city fetched
     * 59 minutes ago is served from the cache, one fetched 61 minutes ago is fetched again.
     */
    private fun isCityCached(cityId: Int): Boolean {
        val cached = requestedCities[cityId] ?: return false
        val now = Calendar.getInstance()
        return now.timeInMillis - cached.calendar.timeInMillis < cacheDurationMillis
    }

    /**
     * Stored manual-address data wins and replaces the in-memory copy; when nothing is stored, the
     * last in-memory map is returned.
     */
    override fun getLocationParams(): HashMap<String, String>? {
        val calculatedParams = manualAddressManager.get().state.manualAddressData
        if (calculatedParams != null) {
            this.manualAddresses = calculatedParams
        }
        return manualAddresses
    }

    /**
     * Clears the store and then writes the in-memory parameters back, so the stored data ends up
     * equal to that copy.
     */
    override fun clearLocation() {
        manualAddressManager.get().clear()
        val newState = SpManualAddressManager.ManualAddressState(manualAddresses)
        manualAddressManager.get().setState(newState)
    }

    /**
     * Unlike clearLocation, empties the in-memory map as well as the store.
     */
    override fun clearSavedAddress() {
        manualAddresses!!.clear()
        manualAddressManager.get().clear()
    }

    @SuppressLint("UseSparseArrays")
    override fun setCountries(list: List<Country>?) {
        if (list != null) {
            val countries = HashMap<Int, Country>()
            for (country in list) {
                countries[country.id] = country
            }
            val state = locationManager.get().state
            state.countries = countries
            fillCountry(state)
            locationManager.get().setState(state)
        }
    }

    /**
     * Each call also records the session user in Crashlytics; the location itself comes straight
     * from the stored state.
     */
    override fun getDeliveryLocation(): DeliveryLocation? {
        val user = sessionInteractor.get().user
        if (Fabric.isInitialized()) {
            Crashlytics.getInstance().core.setString("session", if (user == null) "null" else Gson().toJson(user))
        }
        return locationManager.get().state.userLocation
    }

    /**
     * When no countries map is stored, the resulting NullPointerException is caught and logged,
     * and an empty list is returned.
     */
    override fun getAvailableCountries(): List<Country> {
        val countries = ArrayList<Country>()
        try {
            val countryMap = locationManager.get().state.countries
            countries.addAll(countryMap!!.values)
        } catch (e: NullPointerException) {
            if (Fabric.isInitialized()) {
                Crashlytics.getInstance().core.logException(Throwable("LocationController.getAvailableCountries null in mLocationManager.getState().getCountries()"))
            }
        }
        return countries
    }

    override fun loadOnBoarding(callback: LocationInteractor.OnBoardingCallback) {
        callback.onOnBoardingStep(localStorageService.get().onBoardingStep)
    }


    /**
     * Clears the whole location state, not only the countries.
     */
    override fun resetCountries() {
        locationManager.get().clear()
    }

    override fun getUserAddress(): UserAddress? {
        return locationManager.get().state.userAddress
    }

    override fun isNewAddress(): Boolean {
        return locationManager.get().state.isNewAddress
    }

    /**
     * Returns the last GPS fix, which can differ from userLocation after a typed, reverse-geocoded
     * or saved address.
     */
    override fun getLastLocation(): DeliveryLocation? {
        return locationManager.get().state.userGpsLocation
    }

    override fun getCurrentCity(): City? {
        return locationManager.get().state.currentCity
    }

    override fun neededPermissions(): List<Permission?>? {
        return listOf(Permission.LOCATION)
    }

    /**
     * The timestamp is taken when the entry is created, which is when the city was fetched.
     */
    private inner class RequestedCity(val city: City) {
        val calendar: Calendar = Calendar.getInstance()

    }

    companion object {
        private val TAG = LocationController::class.java.simpleName
        /**
         * Upper bound for the blocking wait in requestGeoReverseFor; the cache duration below is
         * one hour in milliseconds.
         */
        private var geoReverseTimeoutSeconds = 30
        private var cacheDurationMillis = 60 * 60 * 1000
    }
}
