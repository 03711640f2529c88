/*
 * Drives a screen for choosing a delivery location without a map, where the user can pick a saved
 * address, search a typed address, or be located by GPS. start loads the saved addresses, which
 * come back through onLoaded, onEmpty or onError. Locating by GPS is a chain: loadCurrentLocation
 * leads to onCurrentLocation, which loads data for the new point with an anonymous callback. When
 * a city is then known, reverse geocoding follows, and onAddressResolved saves the address and
 * moves the view on. The location read at construction is what getUserLocation returns, and it is
 * never refreshed.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.location

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

class NoGpsPresenter(
        mLocationInteractor: LocationInteractor,
        mAddressInteractor: AddressInteractor,
        mExternalContentService : ExternalContentService,
        noGpsView: NoGpsView
) : AbstractDeliveryPresenter<NoGpsView>(mExternalContentService), AddressInteractor.AddressListCallback,  LocationInteractor.CurrentLocationCallback, LocationInteractor.OnGeoReverseCallback, LocationInteractor.OnLocationBasedOnAddressCallback {

    private val locationInteractor: LocationInteractor = mLocationInteractor
    private val addressInteractor: AddressInteractor = mAddressInteractor
    /**
     * Set once in init from the interactor's last location, so later location changes do not show
     * up in getUserLocation.
     */
    private var deliveryLocation: DeliveryLocation?

    private var addresses: List<UserAddress>? = null

    init {
        attachView(noGpsView)
        deliveryLocation = locationInteractor.lastLocation
    }

    override fun start() {
        super.start()
        view?.getFragmentArguments()
        view?.closeMenu()
        view?.clearMessageInput()
        view?.finishView()
        // The saved addresses load after the view has been prepared, and their result arrives in
        // onLoaded, onEmpty or onError.
        addressInteractor.loadAddresses(this)
    }

    fun getSelectedLocation(): City? {
        return locationInteractor.currentCity
    }

    fun locateUser() {
        locationInteractor.loadCurrentLocation(true, this)
    }

    fun disableLocation() {
        locationInteractor.setLocationRequired(false)
    }

    override fun onCurrentLocation(location: DeliveryLocation) {
        // The found location is not shown directly. It first loads the data for that point, and
        // only that load's outcome decides what comes next.
        locationInteractor.loadApForNewGps(location, object : LocationInteractor.OnLoadedApForNewGpsCallback {
            override fun onNewGpsLoaded() {
                if (locationInteractor.currentCity != null) {
                        // The callback here is the presenter, not the anonymous object, so the
                        // reverse-geocoding result lands in onAddressResolved or
                        // onGeoReverseError.
                        locationInteractor.requestGeoReverse(true, this@NoGpsPresenter)
                } else {
                    // This is the anonymous object's own onNewGpsError: it hides the list and
                    // drops the location requirement.
                    onNewGpsError()
                }
            }

            override fun onNewGpsError() {
                view?.hideList()
                locationInteractor.setLocationRequired(false)
            }

        })

    }

    /**
     * A denied location leaves this screen unchanged.
     */
    override fun onLocationDenied() {

    }

    override fun onAddressResolved(address: String) {
        // The resolved address text is saved with a null second argument before the view moves on.
        locationInteractor.saveLocation(address, null)
        view?.onThirdItemClick()
    }

    override fun onGeoReverseError(e: DeliveryException) {
        view?.showRetry()
    }

    fun selectAddress(address: UserAddress) {
        locationInteractor.saveUserAddress(address)
    }

    override fun onLoaded(addressList: List<UserAddress>) {
        // The raw list is kept and also handed to the view's filter.
        addresses = addressList
        view?.onFilterChanged(addressList)
    }

    override fun onEmpty() {
        // Both an empty result and a failed one leave addresses as an empty list, so null means
        // the addresses have not come back yet.
        addresses = ArrayList()
        view?.showAddressList()
    }

    override fun onError(e: DeliveryException) {
        addresses = ArrayList()
        view?.showError(e.message)
    }

    fun searchAddress(plainAddress: LocationResponse) {
        // The result arrives in onLocationResolved, which moves the view on, or in
        // onLocationError, which offers a retry.
        locationInteractor.loadLocationFromAddress(plainAddress, this)
    }

    override fun onLocationResolved(location: DeliveryLocation) {
        view?.onThirdItemClick()
    }

    override fun onLocationError(ex: DeliveryException) {
        view?.showRetry()
    }

    override fun onResolutionRequired(status: ResolvableApiException) {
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

    fun getUserLocation(): DeliveryLocation? {
        return deliveryLocation
    }
}
