/*
 * Connects a map screen to the location interactor. The view asks for the current location, for
 * the address at a map point, or to save a chosen point, and the presenter passes each request to
 * the interactor with itself as the callback. Results come back through the callback methods,
 * which become view calls made with safe calls, so they are skipped while no view is attached.
 * saveLocation enables the map, and both outcomes of the load it starts disable the map again.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location

import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.toDeliveryLocation
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng

class MapsLocationPresenter(mapsLocationView: MapsLocationView, mLocationInteractor: LocationInteractor, mExternalContentService : ExternalContentService )
    : AbstractDeliveryPresenter<MapsLocationView>(mExternalContentService), LocationInteractor.CurrentLocationCallback, LocationInteractor.OnGeoReverseCallback, LocationInteractor.OnLoadedApForNewGpsCallback {
    private val locationInteractor = mLocationInteractor

    init {
        attachView(mapsLocationView)
    }

    override fun onAddressResolved(address: String) {
        view?.showAddress(address)
    }

    override fun onGeoReverseError(e: DeliveryException) {
        view?.showMap()
    }

    override fun onCurrentLocation(location: DeliveryLocation) {
        view?.showLocation(location)
    }

    override fun onLocationDenied() {
        view?.hideMap()
    }

    override fun onResolutionRequired(status: ResolvableApiException) {
        // The resolution dialog starts only while a view is attached, and the view's host activity
        // receives its result.
        if (this.view != null) {
            // 1000: request code for the location settings resolution
            status.startResolutionForResult(
                view?.getHostActivity(), 1000)
        }
    }

    override fun onLocationUnavailable() {
        view?.requestPermission(Permission.LOCATION)
    }

    override fun onLocationDisabled() {
        view?.hideLocatingProgress()
    }

    fun requestCurrentLocation() {
        locationInteractor.loadCurrentLocation(true, this)
    }

    /**
     * The `!!` throws when the interactor has no current city, so this should only be called once
     * a city is set.
     */
    fun getLastLocation() : DeliveryLocation {
        return locationInteractor.currentCity!!.defaultLocation
    }

    fun handleLocationDisabled() {
        locationInteractor.setLocationRequired(false)
    }

    fun updateAddressFor(latLng: LatLng) {
        locationInteractor.requestGeoReverseFor(false, latLng.toDeliveryLocation(), this)
    }

    override fun onNewGpsLoaded() {
        view?.setMapEnabled(false)
        // After the new GPS data loads, the current city decides the next step: with a city the
        // view moves on, and without one it shows an error.
        if (locationInteractor.currentCity != null) {
            view?.onThirdItemClick()
        } else {
            view?.showLocationError()
        }
    }

    override fun onNewGpsError() {
        view?.setMapEnabled(false)
        view?.hideSearch()

    }

    fun saveLocation(location: LatLng, stringLocation : String) {
        // The point is saved with its text first. A fresh DeliveryLocation with only latitude and
        // longitude then asks for data at the new point, and the answer arrives in onNewGpsLoaded
        // or onNewGpsError.
        locationInteractor.saveGpsLocation(location, stringLocation)
        val deliveryLocation = DeliveryLocation()
        deliveryLocation.lat = location.latitude
        deliveryLocation.lng = location.longitude
        locationInteractor.loadApForNewGps(deliveryLocation, this)
        view?.setMapEnabled(true)
    }
}
