/*
 * Runs the new-address screen: a map picker, a typed-address lookup and a current-location lookup.
 * start shows the map picker and clears any saved address. locateAddress turns a typed address
 * into a location and then either shows save progress or falls back to the form.
 * requestCurrentLocation follows the same chain as the list screen (current location, then
 * loadApForNewGps, then reverse geocoding when a city is known) and ends in onAddressResolved,
 * which saves the text. Failures on that path show a location error.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home

import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileNewAddressView
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

/**
 * The base class gets null and the view is attached in init.
 */
class NewAddressHomePresenter(
        newAddressView: ProfileNewAddressView,
        val mLocationInteractor: LocationInteractor
) : AbstractDeliveryPresenter<ProfileNewAddressView>(
        null),
        LocationInteractor.CurrentLocationCallback,
        LocationInteractor.OnGeoReverseCallback
{
    // Read live from the interactor; onNewGpsLoaded relies on it being non-null before reverse
    // geocoding.
    val city: City?
        get() = mLocationInteractor.currentCity

    init {
        attachView(newAddressView)
    }

    override fun start() {
        view?.showMapPicker()
        mLocationInteractor.clearSavedAddress()
    }

    fun locateAddress(plainAddress: LocationResponse) {
        // The resolved location is not stored here; success only switches the view to save
        // progress.
        mLocationInteractor.loadLocationFromAddress(plainAddress, object : LocationInteractor.OnLocationBasedOnAddressCallback {
            override fun onLocationResolved(location: DeliveryLocation?) {
                view?.showSaveProgress()
            }

            override fun onLocationError(e: DeliveryException?) {
                // On failure the user is sent back to the manual form.
                view?.showNewAddressForm()
            }
        })
    }

    fun clearFields() {
        view?.clearFields()
    }

    fun hideLoading() {
        view?.hideLoading()
    }

    // Passes enabled straight to setSaveEnabled.
    fun setLoading(enabled: Boolean) {
        view?.setSaveEnabled(enabled)
    }

    // The result comes back through onCurrentLocation or the failure callbacks below.
    fun requestCurrentLocation() {
        mLocationInteractor.loadCurrentLocation(true, this)
    }

    override fun onCurrentLocation(location: DeliveryLocation) {
        mLocationInteractor.loadApForNewGps(location, object : LocationInteractor.OnLoadedApForNewGpsCallback {
            override fun onNewGpsLoaded() {
                // Reverse geocoding needs a resolved city
                if (mLocationInteractor.currentCity != null) {
                    mLocationInteractor.requestGeoReverse(true, this@NewAddressHomePresenter)
                } else {
                    view?.showLocationError()
                }
            }

            override fun onNewGpsError() {
                view?.showLocationError()
            }
        })
    }

    override fun onLocationDenied() {

        view?.hideLoading()
    }

    // Runs only with an attached view, on its activityHost, using request code 1000.
    override fun onResolutionRequired(status: ResolvableApiException) {

        if (view != null) {
            status.startResolutionForResult(view?.activityHost, 1000)
        }
    }

    // Asks the view to show that the location permission is denied; the denied and disabled
    // callbacks only hide loading.
    override fun onLocationUnavailable() {

        view?.showPermissionDenied(Permission.LOCATION)
    }

    override fun onLocationDisabled() {

        view?.hideLoading()
    }

    // Saves the resolved text with a null second argument, then shows save progress, the same end
    // state as locateAddress.
    override fun onAddressResolved(s: String?) {

        mLocationInteractor.saveLocation(s, null)
        view?.showSaveProgress()

    }

    override fun onGeoReverseError(e: DeliveryException?) {

        view?.showLocationError()
    }

}
