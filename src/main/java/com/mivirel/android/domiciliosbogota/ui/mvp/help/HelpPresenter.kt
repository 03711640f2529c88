/*
 * Drives the help screen. On start it shows the current city's brand as a message, then loads last
 * deliveries with the second argument true and passes them to the view's onFilterChanged. Errors
 * from that load are ignored. repeatDelivery stores the delivery the user picked through the
 * post-checkout interactor, and getCurrency reads the common set-up wrapper. The view is attached
 * at construction.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.help

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class HelpPresenter(
        private val mLocationInteractor: LocationInteractor,
        private val mPostCheckoutInteractor: PostCheckoutInteractor,
        private val mCommonSetUpInteractor: CommonSetUpInteractor,
        mExternalContentService: ExternalContentService,
        helpView: HelpView
) : AbstractDeliveryPresenter<HelpView>(mExternalContentService) {
    init {
        attachView(helpView)
    }

    override fun start() {
        view?.showLoading()
        view?.hideLoading()
        // Falls back to an empty string when no current city is set, so the view always gets a
        // message.
        view?.showMessage(mLocationInteractor.currentCity?.brand ?: "")
        mPostCheckoutInteractor.loadLastDeliveries(object : PostCheckoutInteractor.OnGetLastDeliveriesCallback {
            override fun onLastDeliveries(lastDeliveries: List<LastDeliveries>?) {
                // The list goes to the view unchanged, even when it is null.
                view?.onFilterChanged(lastDeliveries)
            }

            // A failed load leaves the screen as it is, with no message or retry.
            override fun onLastDeliveriesError() {

            }

        }, true)
    }

    fun getCurrency(): Currency {
        val commonSetUpWrapper = mCommonSetUpInteractor.commonSetUpWrapper
        return commonSetUpWrapper.currency
    }

    /**
     * Does not navigate; it only hands the chosen delivery to saveLastDelivery.
     */
    fun repeatDelivery(lastDelivery: LastDeliveries) {
        mPostCheckoutInteractor.saveLastDelivery(lastDelivery)
    }
}
