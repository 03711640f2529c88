/*
 * Runs a saved-address screen that can also turn the device's current position into an address.
 * start asks the address interactor for the user's addresses, with this presenter as the callback,
 * and the result comes back through onLoaded, onEmpty or onError, which store it in addresses and
 * update the view. requestCurrentLocation starts a chain of callbacks: onCurrentLocation, then
 * loadApForNewGps, then requestGeoReverse if a city is known, and finally onAddressResolved, which
 * saves the text and notifies the view. Any failure along that chain hides the list. Permission,
 * disabled and resolution cases arrive through their own callbacks.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressListView
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

/**
 * The base class is given null, and the view is attached in init instead.
 */
class ListAddressHomePresenter(
        profileView: ProfileAddressListView,
        private val mAddressListInteractor: AddressInteractor,
        val mLocationInteractor: LocationInteractor,
        private val mSessionInteractor: SessionInteractor
) : AbstractDeliveryPresenter<ProfileAddressListView>(null),
        AddressInteractor.AddressListCallback,
        LocationInteractor.CurrentLocationCallback,
        LocationInteractor.OnGeoReverseCallback
{
    // Read from the interactor on every access, never cached; onNewGpsLoaded checks this same
    // value before reverse geocoding.
    val city: City?
        get() = mLocationInteractor.currentCity

    // Reads the interactor's list live on each access, while addresses changes only when a load
    // callback arrives.
    val addressList: List<UserAddress>?
        get() = mAddressListInteractor.addresses as List<UserAddress>?
    var addresses: List<UserAddress>? = null
        get() = field
        private set
    // A snapshot of the interactor's last location, taken at construction; onCurrentLocation does
    // not update it.
    var currentLocation: DeliveryLocation? = null
        private set


    init {
        currentLocation = mLocationInteractor.lastLocation
        attachView(profileView)
    }

    override fun start() {
        // Loading runs first, and its result arrives later through onLoaded, onEmpty or onError.
        mAddressListInteractor.loadAddresses(this)
        mLocationInteractor.clearSavedAddress()
    }

    override fun onLoaded(addresses: List<UserAddress>?) {
        this.addresses = addresses
        view?.onFilterChanged(this.addresses)
    }

    override fun onEmpty() {
        addresses = ArrayList()
        view?.showAddressList()
    }

    // Uses an empty list, as onEmpty does, then shows the exception's message.
    override fun onError(e: DeliveryException?) {
        addresses = ArrayList()
        view?.showError(e!!.message)
    }

    // The true flag and this callback lead to onCurrentLocation or to one of the failure callbacks
    // below.
    fun requestCurrentLocation() {
        mLocationInteractor.loadCurrentLocation(true, this)
    }

    override fun onCurrentLocation(location: DeliveryLocation) {
        mLocationInteractor.loadApForNewGps(location, object : LocationInteractor.OnLoadedApForNewGpsCallback {
            override fun onNewGpsLoaded() {
                // Reverse geocoding needs a resolved city
                if (mLocationInteractor.currentCity != null) {
                    mLocationInteractor.requestGeoReverse(true, this@ListAddressHomePresenter)
                } else {
                    view?.hideList()
                }
            }

            override fun onNewGpsError() {
                view?.hideList()
            }
        })
    }

    override fun onLocationDenied() {
        view?.hideLocatingProgress()
    }

    // Skipped when no view is attached. Otherwise the resolution is started on the view's host
    // activity with request code 1000, which that activity receives back.
    override fun onResolutionRequired(status: ResolvableApiException) {
        if (view != null) {
            status.startResolutionForResult(view?.hostActivity, 1000)
        }
    }

    // Unlike the denied and disabled cases, which only stop the progress, this one asks the view
    // for the location permission.
    override fun onLocationUnavailable() {
        view?.showPermissionRequest(Permission.LOCATION)
    }

    override fun onLocationDisabled() {
        view?.hideLocatingProgress()
    }

    // Saves the resolved address text with a null second argument before the view is told.
    override fun onAddressResolved(s: String?) {
        mLocationInteractor.saveLocation(s, null)
        view?.onThirdItemClick()

    }

    override fun onGeoReverseError(e: DeliveryException?) {
        view?.hideList()
    }

    // The stored address lasts only until the next start, which clears it.
    fun selectAddress(address: UserAddress) {
        mLocationInteractor.saveUserAddress(address)
    }
}
