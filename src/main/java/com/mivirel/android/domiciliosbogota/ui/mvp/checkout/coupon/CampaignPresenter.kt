/*
 * Applies a checkout coupon. applyCoupon first has the view collect the order data. For a saved
 * address it sends the coupon at once. For a new address it first resolves the typed address to
 * coordinates through the location interactor, writes them into the view's bundle and into the
 * interactor's delivery location, and then sends. The coupon and the bundle, turned into a map by
 * bundleToMap, go to the campaign interactor, whose answer is shown as an update or an error.
 * start registers a campaign observer that clears the coupon, and onViewCreated loads the screen's
 * UI components.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.coupon

import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.model.dto.builderDto.BuilderDeliveryDto
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation
import com.mivirel.android.domiciliosbogota.model.location.LocationResponse
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.checkout.CheckoutView
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class CampaignPresenter(
        val campaignInteractor: CampaignInteractor,
        private val establishmentsInteractor: EstablishmentsInteractor,
        private val locationInteractor: LocationInteractor,
        val bankCampaignInteractor: BankCampaignInteractor,
        view: CampaignView
) : AbstractDeliveryPresenter<CampaignView>(null),
        LocationInteractor.OnLocationBasedOnAddressCallback {


    init {
        attachView(view)
    }

    /**
     * Subscribes to campaign updates so that each one clears the coupon field.
     */
    override fun start() {
        removeCoupon()
    }

    fun applyCoupon() {
        // The coupon request carries the whole order, so the checkout data is collected first.
        view?.confirmCheckout()
        // A null or other address type does nothing.
        when (view?.addressType) {
            CheckoutView.ADDRESS_TYPE.SAVED_ADDRESS -> collectDataAndSendCoupon()
            CheckoutView.ADDRESS_TYPE.NEW_ADDRESS -> resolveLocation(view?.locationResponse)
            else -> {}
        }
    }

    fun resolveLocation(locationResponse: LocationResponse?) {
        this.locationInteractor.loadLocationFromAddress(locationResponse, this)
    }


    override fun onLocationResolved(location: DeliveryLocation) {
        // Stored as "lat,lng"; for example 4.6 and -74.08 become "4.6,-74.08".
        view?.bundle?.putSerializable(BuilderDeliveryDto.ValuesInfoAddress.GPS_ADDRESS.toString(), location.lat.toString().plus(",").plus(location.lng))
        // Mirrors the coordinates in the shared delivery location, stamped with the time they were
        // resolved.
        locationInteractor.deliveryLocation.lat = location.lat
        locationInteractor.deliveryLocation.lng = location.lng
        locationInteractor.deliveryLocation.plainAddressLocation = view?.locationResponse?.address
        locationInteractor.deliveryLocation.timestamp = System.currentTimeMillis()
        collectDataAndSendCoupon()
    }

    override fun onLocationError(ex: DeliveryException?) {
        view?.showLocationError()
    }

    fun collectDataAndSendCoupon() {
        view?.showProgress()
        // Both `!!` throw if the view is detached or has no coupon or bundle.
        campaignInteractor.applyCoupon(view?.coupon!!, bundleToMap(view?.bundle!!)) {
            // The callback's CampaignUpdate picks the branch through isSuccess.
            if (it.isSuccess) {
                if (view == null) {
                    bankCampaignInteractor.removeDiscount()
                    campaignInteractor.observeCampaignUpdates {}
                }
                view?.showCampaignUpdate(it)
            } else {
                view?.showCampaignError(it)
            }
        }
    }

    fun removeCoupon() {
        campaignInteractor.observeCampaignUpdates { view?.clearCoupon() }
    }

    fun onViewCreated() {
        establishmentsInteractor.getVisualStructure(object : EstablishmentsInteractor.OnGetVisualStructure {
            override fun onSuccess(collection: Collection<UiComponent>?) {
                // Copies the collection into the ArrayList the view expects.
                view?.showVisualStructure(ArrayList(collection))
            }

            override fun onError() {
                view?.showVisualStructureError()
            }

        })
    }

    /**
     * Pushes a saved success flag back into the campaign interactor.
     */
    fun restoreState(b: Boolean) {
        campaignInteractor.setSuccess(b)
    }
}
