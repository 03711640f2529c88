/*
 * Coordinates the home screen. start clears the saved address and routes the user: a valid session
 * leads to onThirdItemClick unless the jump-restaurants A/B test is running, in which case the
 * user gets the same home as a guest. The presenter is itself the callback for last deliveries,
 * cart status, current location and reverse geocoding. Location runs as a chain:
 * loadCurrentLocation reports a DeliveryLocation, which starts loadApForNewGps and then reverse
 * geocoding. Both success and failure of the geocoding end in navigateToLogin. Permission,
 * disabled-location and resolution outcomes become view actions, and every view call is skipped
 * once the view is null.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.home

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.cart.CartStatus
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.google.android.gms.common.api.ResolvableApiException

class HomePresenter(
        homeView: HomeView,
        private val mSessionInteractor: SessionInteractor,
        private val mPostCheckoutInteractor: PostCheckoutInteractor,
        private val mLocationInteractor: LocationInteractor,
        private val mConfigInteractor: ConfigInteractor,
        private val mCartInteractor: CartInteractor,
        private val mCommonSetUpInteractor: CommonSetUpInteractor,
        mExternalContentService: ExternalContentService,
        private val mEstablishmentsInteractor: EstablishmentsInteractor,
        private val mAbTestProvider: AbTestProvider
) : AbstractDeliveryPresenter<HomeView>(mExternalContentService),
        PostCheckoutInteractor.OnGetLastDeliveriesCallback,
        LocationInteractor.CurrentLocationCallback,
        LocationInteractor.OnGeoReverseCallback,
        CartInteractor.OnGetCartStatusCallback {

    init {
        attachView(homeView)
    }

    fun isLoggedIn(): Boolean {
        return mSessionInteractor.isSessionValid()
    }

    /**
     * When the test is running, logged-in users see the guest home. Otherwise they go straight to
     * the third item.
     */
    private fun routeLoggedInUser() {
        if (getAbTestResponse().isRunning) {
            showGuestHome()
        } else {
            view?.onThirdItemClick()
        }
    }

    private fun showGuestHome() {
        view?.showHome()
    }

    private fun routeUser() {
        if (mSessionInteractor.isSessionValid()) {
            routeLoggedInUser()
        } else {
            showGuestHome()
        }
    }

    fun loadLastDeliveries() {
        mPostCheckoutInteractor.loadLastDeliveries(this, true)
    }

    /**
     * Only the count reaches the view; for example, three past deliveries give showMessageRes(3).
     */
    override fun onLastDeliveries(lastDeliveries: List<LastDeliveries>) {
        view?.hideLoader()
        view?.showMessageRes(lastDeliveries.size)
    }

    override fun onLastDeliveriesError() {

    }

    /**
     * Shows nothing when the response is null or its showPopup is false.
     */
    fun checkVersion(currentVersion: String) {
        val response: VersionResponse? = mConfigInteractor.checkAppVersion(currentVersion)
        if (response != null && response.showPopup) {
            view?.showVersionUpdate(response)
        }
    }

    fun loadCartStatus() {
        mCartInteractor.getCartStatus(this@HomePresenter)
    }

    /**
     * Clears the cart first and then asks for its status again. The result arrives through
     * onCartStatus, as it does for loadCartStatus.
     */
    fun reloadCartStatus() {
        mCartInteractor.clearCart()
        mCartInteractor.getCartStatus(this@HomePresenter)
    }

    /**
     * Acts only without a valid session. The buttons are enabled right after the location load
     * starts, without waiting for its callback.
     */
    fun requestCurrentLocation() {
        if (!mSessionInteractor.isSessionValid()) {
            view?.showNoConnection()
            mLocationInteractor.loadCurrentLocation(true, this)
            view?.setButtonsEnabled(true)
        }
    }

    /**
     * Unlike requestCurrentLocation, this runs whatever the session state and changes no view
     * state before the result.
     */
    fun refreshLocation() {
        mLocationInteractor.loadCurrentLocation(true, this)
    }

    /**
     * Clears the location-required flag, which onNewGpsError also does.
     */
    fun stopLocationUpdates() {
        mLocationInteractor.setLocationRequired(false)
    }

    override fun onCartStatus(cartStatus: CartStatus?) {
        view?.showCartStatus(cartStatus)
    }

    override fun start() {
        mLocationInteractor.clearSavedAddress()
        routeUser()
    }

    /**
     * A valid session counts as having a location even when no delivery location is saved.
     */
    fun hasLocation(): Boolean {
        return if (mSessionInteractor.isSessionValid()) true
        else mLocationInteractor.getDeliveryLocation() != null
    }

    /**
     * Stores the resolved address, with null as the second argument, before moving to login.
     */
    override fun onAddressResolved(address: String?) {
        mLocationInteractor.saveLocation(address, null)
        view?.navigateToLogin()
    }

    override fun onGeoReverseError(deliveryException: DeliveryException?) {
        view?.navigateToLogin()
    }

    /**
     * Every reported location starts loadApForNewGps. Its callback is an anonymous object, so
     * this@HomePresenter is needed to pass the presenter as the geo-reverse callback.
     */
    override fun onCurrentLocation(location: DeliveryLocation) {
        mLocationInteractor.loadApForNewGps(location, object : LocationInteractor.OnLoadedApForNewGpsCallback {
            override fun onNewGpsLoaded() {
                // Reverse geocoding runs only when a current city is known. Without one, the
                // success is handled like a failure.
                if (mLocationInteractor.currentCity != null) {
                    mLocationInteractor.requestGeoReverse(true, this@HomePresenter)
                } else {
                    onNewGpsError()
                }
            }

            override fun onNewGpsError() {
                // On failure the view finishes and location stops being required.
                view?.finishView()
                mLocationInteractor.setLocationRequired(false)
            }
        })
    }

    override fun onLocationUnavailable() {
        view?.requestPermission(Permission.LOCATION)
    }

    override fun onLocationDenied() {
        view?.setButtonsEnabled(false)
        view?.showSplash()
    }

    /**
     * Nothing starts without a view. The host activity gets the resolution result with request
     * code 1000, so its result handling must use that same code.
     */
    override fun onResolutionRequired(status: ResolvableApiException) {
        if (view != null) {
            status.startResolutionForResult(view?.getHostActivity(), 1000)
        }
    }

    override fun onLocationDisabled() {
        view?.hideLocatingProgress()
    }

    fun isLocationEnabled(): Boolean {
        return mLocationInteractor.isLocationEnabled()
    }

    /**
     * Returns -1 when no establishment is selected.
     */
    fun getEstablishmentId() = mEstablishmentsInteractor.selectedEstablishment?.id ?: -1

    fun getCurrency(): Currency {
        val commonSetUpWrapper = mCommonSetUpInteractor.commonSetUpWrapper
        return commonSetUpWrapper.currency
    }

    /**
     * Reads the jump-restaurants test on every call, so routing follows its state at the time
     * start runs.
     */
    private fun getAbTestResponse(): AbTestProvider.TestResponse {
        return mAbTestProvider.getJumpRestaurantsList()
    }
}
