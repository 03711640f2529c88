/*
 * Presenter for the splash screen that resets stored state, then follows the config interactor's
 * callbacks to route the user. Start clears the cart, countries and addresses, starts config and
 * the first-launch check, and picks a loading message or the login screen. When the user is
 * located, campaigns are reset and a version check is requested; its result triggers a step
 * notification that arrives in onStepOnBoard, which chooses home or onboarding. A location
 * callback starts reverse geocoding, and the resolved address is saved and shown. The view later
 * calls checkNearestAddress, which may load saved addresses and store the nearest one before
 * always ending in proceedToMain.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.splash

import android.content.res.Resources

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider
import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse
import com.mivirel.android.domiciliosbogota.model.establishment.LocationComparator
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.user.User
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.availabilityText
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class SplashPresenter(
    splashView: SplashView,
    private val mConfigInteractor: ConfigInteractor,
    private val mLocationInteractor: LocationInteractor,
    private val mSessionInteractor: SessionInteractor,
    private val mDeepLinkService: DeepLinkService,
    private val mCampaignInteractor: CampaignInteractor,
    private val mCartInteractor: CartInteractor,
    private val mAddressInteractor: AddressInteractor,
    private val mResources: Resources,
    private val mCheckerInteractor: CheckerInteractor,
    mExternalContentService: ExternalContentService,
    private val mAbTestProvider: AbTestProvider,
    private val mAddressListInteractor: AddressInteractor
) :
    AbstractDeliveryPresenter<SplashView>(mExternalContentService), ConfigInteractor.FirstAppLaunch,
        ConfigInteractor.VersionAppCallback,
        AddressInteractor.AddressListCallback,
        ConfigInteractor.Callback, LocationInteractor.OnGeoReverseCallback {

    companion object {
        private val TAG = SplashPresenter::class.java.simpleName
    }

    init {
        attachView(splashView)
    }

    /**
     * The clears run before startConfig is called, and clearVersion runs after handleFirstLaunch.
     */
    override fun start() {
        checkConnections()
        showBrandingConfig()
        mCartInteractor.clearCart()
        mLocationInteractor.resetCountries()
        mAddressInteractor.clearAddresses()
        mConfigInteractor.startConfig(this)
        mConfigInteractor.handleFirstLaunch(this)
        mConfigInteractor.clearVersion()
        // A deep link takes priority over session state, and the last branch covers every
        // remaining case.
        when {
            mDeepLinkService.hasDeepLink() -> view?.showLoadingMessage(mResources.getString(R.string.loading_deep_link))
            mSessionInteractor.isSessionValid() -> view?.showLoadingMessage(mResources.getString(R.string.logging_in))
            !mSessionInteractor.isSessionValid() -> view?.showLogin()
        }
    }

    private fun checkConnections() {
        // Availability results are only logged at debug level and do not hold up startup.
        mCheckerInteractor.checkFacebook {
            Log.debug(TAG, "Connection to Facebook is ${it.availabilityText()}")
        }
        mCheckerInteractor.checkHelpshift {
            Log.debug(TAG, "Connection to Helpshift is ${it.availabilityText()}")
        }
    }

    private fun fetchCampaigns() {
        mCampaignInteractor.reset()
    }

    private fun showBrandingConfig() {
        // A null branding config hides the branding area.
        val brandingConfig = mCampaignInteractor.getBrandingConfig()
        if (brandingConfig != null) {
            view?.showBranding(brandingConfig)
        } else {
            view?.hideBranding()
        }
    }

    override fun getRequiredPermissions(): List<Permission> {
        return mConfigInteractor.neededPermissions()
    }

    override fun onConfigError(e: ConfigException) {
        view?.showConfigError(e)
    }

    override fun onUserNotLocated() {
        // Without a location the version request is skipped; the progress bar is hidden and the
        // view asks for location.
        fetchCampaigns()
        hideProgress()
        view?.showLocationRequired()
    }

    override fun onUserLocated() {
        fetchCampaigns()
        Log.info(TAG, "User located in splash")
        // The result arrives in onVersionResult.
        mConfigInteractor.requestVersionUpdate(this)
    }

    override fun onStepOnBoard(stepOnBoard: ConfigInteractor.StepOnBoard) {
        // The progress bar is hidden first for every step. NOT_VIEWED goes home with a valid
        // session and to onboarding without one; any other step goes home.
        hideProgress()
        when (stepOnBoard) {
            ConfigInteractor.StepOnBoard.NOT_VIEWED ->
                if (mSessionInteractor.isSessionValid()) {
                    view?.showHome()
                } else {
                    view?.showOnBoarding()
                }
            else -> {
                view?.showHome()
            }
        }
    }

    override fun onLocation(location: DeliveryLocation) {
        // The location argument is not read; reverse geocoding starts only if the interactor
        // already holds a delivery location, and it reports to onAddressResolved or
        // onGeoReverseError.
        if (mLocationInteractor.getDeliveryLocation() != null) {
            mLocationInteractor.requestGeoReverse(true, this)
        }
    }

    override fun onAddressResolved(address: String) {
        // The address is saved with null as the second argument, and a pending deep link replaces
        // the address-based message.
        mLocationInteractor.saveLocation(address, null)
        view?.showLoadingMessage(
            if (mDeepLinkService.hasDeepLink())
                mResources.getString(R.string.loading_deep_link)
            else
                mResources.getString(R.string.searching_nearest_establishments, address)
        )
    }

    override fun onGeoReverseError(e: DeliveryException) {
        // The failure is only printed and logged, so the current loading message stays on screen.
        e.printStackTrace()
        Log.debug(TAG, "onGeoReverseFailure: ${e.message}")
    }

    override fun onVersionResult(response: VersionResponse?) {
        // The response content is ignored; the step notification leads back to onStepOnBoard.
        checkVersion()
    }

    private fun checkVersion() {
        mConfigInteractor.notifyCurrentStep()
    }

    private fun hideProgress() {
        view?.hideProgressBar()
    }

    fun isLoggedIn(): Boolean {
        return mSessionInteractor.isSessionValid()
    }

    fun getUser(): User {
        return mSessionInteractor.user
    }

    override fun onFirstLaunch() {
        view?.showFirstLaunch()
    }

    override fun onNewVersionLaunch() {
        view?.showNewVersion()
    }

    fun login(mail: String, passEncrypt: String) {
        // The credentials are forwarded to the config interactor unchanged.
        mConfigInteractor.loginWithCredentials(mail, passEncrypt)
    }

    fun saveSessionToken(token: String?) {
        mConfigInteractor.loginWithToken(token)
    }

    fun checkNearestAddress() {
        // Saved addresses are loaded only for a valid session while the A/B test reports running;
        // otherwise the user goes straight to main.
        if (mSessionInteractor.isSessionValid() && getAbTestResponse().isRunning) {
            loadAddresses()
        } else {
            view?.proceedToMain()
        }
    }

    private fun loadAddresses() {
        // This uses mAddressListInteractor, a separate constructor argument from the
        // mAddressInteractor cleared in start.
        mAddressListInteractor.loadAddresses(this)
    }

    override fun onLoaded(addresses: List<UserAddress>?) {
        selectNearestAddress(addresses)
    }

    override fun onEmpty() {
        // An empty list and an error both skip the nearest-address step.
        view?.proceedToMain()
    }

    override fun onError(e: DeliveryException?) {
        view?.proceedToMain()
    }

    private fun selectNearestAddress(addresses: List<UserAddress>?) {
        // Addresses are sorted by distance to the last known location and the first is taken; it
        // is stored only within DISTANCE_RANGE_MIN, and either way the flow ends in proceedToMain.
        val nearestAddress = LocationComparator.sortAddressLocations(addresses, mLocationInteractor.getLastLocation())[0]
        if (LocationComparator.isEnoughNearby(LocationComparator.DISTANCE_RANGE_MIN, nearestAddress, mLocationInteractor.getLastLocation())) {
            saveNearestAddress(nearestAddress)
        } else {
            view?.proceedToMain()
        }
    }

    private fun saveNearestAddress(nearestAddress: UserAddress) {
        mLocationInteractor.saveUserAddress(nearestAddress)
        view?.proceedToMain()
    }

    /**
     * The A/B test response is fetched again on each call rather than cached.
     */
    private fun getAbTestResponse(): AbTestProvider.TestResponse = mAbTestProvider.getJumpRestaurantsList()
}
