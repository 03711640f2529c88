/*
 * Presenter for a landing screen reached by deep link. It loads the user's saved addresses and
 * resolves a delivery location, either from a picked address or from the device's GPS. Calling
 * start loads the address book, and the result comes back through onLoaded, onEmpty or onError.
 * The GPS path is a chain: requestCurrentLocation leads to onCurrentLocation, then
 * loadApForNewGps, then a reverse geocode that ends in onAddressResolved or onGeoReverseError.
 * Every view call uses a safe call, so a callback that arrives after the view is gone does
 * nothing.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.address_book

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.location.City
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.ui.mvp.address.DeepLinkLandingView
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

class DeepLinkLandingPresenter(
    deepLinkLandingView: DeepLinkLandingView,
    private val mAddressListInteractor: AddressInteractor,
    private val mLocationInteractor: LocationInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mConfigInteractor: ConfigInteractor,
    mExternalContentService: ExternalContentService
) : AbstractDeliveryPresenter<DeepLinkLandingView>(mExternalContentService),
    AddressInteractor.AddressListCallback,
    LocationInteractor.CurrentLocationCallback,
    LocationInteractor.OnGeoReverseCallback,
    LocationInteractor.OnLocationBasedOnAddressCallback {

    /**
     * Set by every address-load callback, with an empty list on the empty and error paths. Being
     * lateinit, it throws UninitializedPropertyAccessException if read before the first callback
     * arrives.
     */
    private lateinit var addressList: List<UserAddress>
    private val tag = DeepLinkLandingPresenter::class.java.simpleName

    init {
        // The view is attached at construction, so start and the callbacks can reach it
        // immediately.
        attachView(deepLinkLandingView)
    }

    /**
     * Called when location settings need user action. The result is delivered to the host
     * activity, not to this presenter.
     */
    override fun onResolutionRequired(status: ResolvableApiException) {
        // The resolution needs the host activity, so it is skipped when no view is attached.
        if (view != null) {
            // Request code for the location settings resolution
            status.startResolutionForResult(
                view?.hostActivity,
                1000
            )
        }
    }

    override fun onLocationUnavailable() {
        view?.showPermissionRequest(Permission.LOCATION)
    }

    override fun onLocationDisabled() {
        view?.hideLocatingProgress()
    }

    /**
     * Only starts the address load. stop has no matching teardown.
     */
    override fun start() {
        mAddressListInteractor.loadAddresses(this)
    }

    override fun stop() {

    }

    override fun onLoaded(addressList: List<UserAddress>) {
        this.addressList = addressList
        view?.showAddresses(this.addressList)
    }

    override fun onEmpty() {
        // Assigning an empty list keeps addressList initialised even when nothing was loaded.
        addressList = ArrayList()
        view?.showAddressList()
    }

    override fun onError(e: DeliveryException) {
        addressList = ArrayList()
        view?.showError(e.message)
    }

    /**
     * Resolves a looked-up location asynchronously, and the outcome arrives in onLocationResolved
     * or onLocationError. The UserAddress overload below saves directly and triggers no callback
     * here.
     */
    fun selectAddress(location: LocationResponse) {
        mLocationInteractor.loadLocationFromAddress(
            location,
            this
        )
    }

    fun requestCurrentLocation() {
        mLocationInteractor.loadCurrentLocation(true, this)
    }

    fun selectAddress(address: UserAddress) {
        mLocationInteractor.saveUserAddress(address)
    }

    override fun onLocationResolved(location: DeliveryLocation) {
        view?.showLocationUpdated()
    }

    override fun onLocationError(ex: DeliveryException) {
        view?.showRetry()
    }

    /**
     * Second stage of the GPS flow: the fix is handed to loadApForNewGps before any reverse
     * geocoding happens.
     */
    override fun onCurrentLocation(location: DeliveryLocation) {
        mLocationInteractor.loadApForNewGps(
            location,
            object : LocationInteractor.OnLoadedApForNewGpsCallback {
                override fun onNewGpsLoaded() {
                    // Reverse geocoding runs only once a current city is known. Otherwise the
                    // address list is hidden.
                    if (mLocationInteractor.currentCity != null) {
                        // A qualified this is needed because a plain this inside the anonymous
                        // object would refer to the callback object, not the presenter.
                        mLocationInteractor.requestGeoReverse(true, this@DeepLinkLandingPresenter)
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
    }

    /**
     * Fills the header. The user name is shown only when a session user exists, and a missing city
     * shows the retry option instead of a country.
     */
    fun onViewReady() {
        if (mSessionInteractor.user != null) {
            view?.showUserName(mSessionInteractor.user.name)
        }
        val city = mLocationInteractor.currentCity
        if (city != null) {
            view?.showCountry(
                city.country.flagResId,
                city.name
            )
        } else {
            view?.showRetry()
        }
    }

    /**
     * Final step of the GPS flow: the reverse-geocoded text is stored as the location before the
     * view is told it changed.
     */
    override fun onAddressResolved(address: String) {
        mLocationInteractor.saveLocation(address, null)
        view?.showLocationUpdated()
    }

    override fun onGeoReverseError(e: DeliveryException) {
        view?.hideLocatingProgress()
        view?.showRetry()
    }

    fun getCurrentAddress(): City {
        return mLocationInteractor.currentCity
    }

    /**
     * A new address takes its text from the delivery location. Otherwise it comes from the saved
     * user address.
     */
    fun getUserPlainAddress(): String {
        return if (mLocationInteractor.isNewAddress()) {
            (mLocationInteractor.deliveryLocation).plainAddressLocation
        } else (mLocationInteractor.userAddress).address
    }

    fun checkAppVersion(currentVersion: String) {
        val versionResponse = mConfigInteractor.checkAppVersion(currentVersion)
        // The version popup appears only when the config check asks for it.
        if (versionResponse.showPopup)
            view?.showVersion(versionResponse)
    }
}
