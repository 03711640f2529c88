/*
 * Coordinates an address selection screen: it loads saved addresses, resolves typed addresses into
 * locations, and turns the device's current position into a saved address. That chain runs from
 * requestCurrentLocation through currentLocationCallback and loadApForNewGps to requestGeoReverse
 * with onGeoReverseCallback. That last callback saves the resolved text and signals the view
 * through onThirdItemClick. The view is attached at construction, and every callback reaches it
 * through a null-safe reference, so results that arrive with no view attached are dropped.
 * Required permissions are whatever the location interactor reports.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address_book

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

class AddressPresenter(
    addressListView: AddressListView,
    private val mAddressListInteractor: AddressInteractor,
    val mLocationInteractor: LocationInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mCampaignInteractor: CampaignInteractor,
    private val mCartInteractor: CartInteractor,
    mExternalContentService: ExternalContentService
) : AbstractDeliveryPresenter<AddressListView>(mExternalContentService) {

    init {
        attachView(addressListView)
    }

    /**
     * Snapshot taken at construction, so it does not track later updates.
     */
    val currentLocation: DeliveryLocation? = mLocationInteractor.lastLocation

    val onGeoReverseCallback: LocationInteractor.OnGeoReverseCallback = object : LocationInteractor.OnGeoReverseCallback {
        override fun onAddressResolved(address: String?) {
            mLocationInteractor.saveLocation(address, null)
            view?.onThirdItemClick()
        }

        // A failed reverse lookup still moves the view on, only without saving any address text.
        override fun onGeoReverseError(e: DeliveryException?) {
            view?.onThirdItemClick()
        }
    }

    private var addresses: List<UserAddress>? = null

    /**
     * The saved address is cleared right after the load request is issued; whether that happens
     * before or after the results arrive depends on the interactor.
     */
    override fun start() {
        mAddressListInteractor.loadAddresses(object : AddressInteractor.AddressListCallback {
            override fun onLoaded(addressList: List<UserAddress>?) {
                addresses = addressList
                view?.showAddresses(addressList)
            }

            // The empty and error paths reset addresses to an empty list, so a stale list is not
            // kept.
            override fun onEmpty() {
                addresses = ArrayList()
                view?.showAddressList()
            }

            override fun onError(e: DeliveryException?) {
                addresses = ArrayList()
                view?.showError(e?.message)
            }
        })
        mLocationInteractor.clearSavedAddress()
    }

    /**
     * Success advances the view and failure offers a retry; the resolved location itself is not
     * used here.
     */
    fun loadLocationFromAddress(plainAddress: LocationResponse) {
        mLocationInteractor.loadLocationFromAddress(plainAddress, object : LocationInteractor.OnLocationBasedOnAddressCallback {
            override fun onLocationResolved(location: DeliveryLocation?) {
                view?.onThirdItemClick()
            }

            override fun onLocationError(e: DeliveryException?) {
                view?.showRetry()
            }
        })
    }

    override fun getRequiredPermissions(): List<Permission>? = mLocationInteractor.neededPermissions()

    /**
     * Starts the current-location chain, and its outcomes arrive in currentLocationCallback.
     */
    fun requestCurrentLocation() {
        mLocationInteractor.loadCurrentLocation(true, currentLocationCallback)
    }

    fun clearCart() {
        mCartInteractor.clearCart()
    }

    fun setLocationNotRequired() {
        mLocationInteractor.setLocationRequired(false)
    }

    fun saveAddress(address: UserAddress) {
        mLocationInteractor.saveUserAddress(address)
    }

    /**
     * Unlike the address book presenter, this one shows a retry prompt when there is no current
     * city.
     */
    fun showUserAndCity() {
        if (mSessionInteractor.user != null) {
            view?.showMessage(mSessionInteractor.user.name)
        }

        val city = mLocationInteractor.currentCity
        if (city != null) {
            view?.showItemRemoved(city.country.flagResId, city.name)
        } else {
            view?.showRetry()
        }
    }

    /**
     * Read from the interactor on every access rather than cached.
     */
    val city: City
        get() = mLocationInteractor.currentCity

    /**
     * Handles each outcome of a current-location request. Every failure path updates the view,
     * except a resolvable settings problem, which launches the system resolution flow.
     */
    private val currentLocationCallback: LocationInteractor.CurrentLocationCallback = object : LocationInteractor.CurrentLocationCallback {

        override fun onCurrentLocation(location: DeliveryLocation?) {

            // A position alone is not enough: the interactor first loads data for the new
            // position, and the address is reverse-geocoded only if that yields a current city.
            mLocationInteractor.loadApForNewGps(location, object : LocationInteractor.OnLoadedApForNewGpsCallback {
                override fun onNewGpsLoaded() {
                    if (mLocationInteractor.currentCity != null) {
                        mLocationInteractor.requestGeoReverse(true, onGeoReverseCallback)
                    } else {
                        // Having no city for this position hides the list, the same as a load
                        // error.
                        view?.hideList()
                    }
                }

                override fun onNewGpsError() {
                    view?.hideList()
                }
            })
        }

        override fun onLocationDenied() {
            view?.hideList()
        }

        override fun onResolutionRequired(e: ResolvableApiException?) {
            // Needs both the exception and an attached view, whose host activity receives the
            // resolution result.
            if (view != null && e != null) {
                // Request code for the location settings resolution result
                e.startResolutionForResult(view?.hostActivity, 1000)
            }
        }

        override fun onLocationUnavailable() {
            // When location is unavailable, the view is asked to request the location permission.
            view?.showPermissionRequest(Permission.LOCATION)
        }

        override fun onLocationDisabled() {
            // When location is disabled, only the progress indicator stops, and the list is left
            // as it is.
            view?.hideLocatingProgress()
        }
    }
}
