/*
 * Loads promotions for the promotions view through PromosInteractor, with this presenter as the
 * callback. start sends the request, and the callbacks route the results: a non-empty list goes to
 * the view together with the delivery location's plain address, an empty list calls showLoading,
 * and onComplete calls showNoLocation. stop clears the view, so any callback that arrives
 * afterwards does nothing through the safe calls.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.promos

import com.mivirel.android.domiciliosbogota.domain.constants.Permission
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class PromotionsPresenter (mPromosInteractor: PromosInteractor,
                           mLocationInteractor: LocationInteractor, mExternalContentService:
                           ExternalContentService, promotionsView:
                           PromotionsView
) : AbstractDeliveryPresenter<PromotionsView>(mExternalContentService), PromosInteractor.PromosCallback {

    private val promosInteractor: PromosInteractor = mPromosInteractor
    private val locationInteractor: LocationInteractor = mLocationInteractor

    init {
        this.attachView(promotionsView)
    }

    /**
     * Nothing reaches the view when there are no promos.
     */
    override fun onNoPromos() {
    }

    override fun start() {
        promosInteractor.loadPromos(this)
    }

    override fun stop(){
        this.view = null
    }

    override fun getRequiredPermissions(): MutableList<Permission>? {
        return null
    }

    /**
     * The address is read from locationInteractor when the callback arrives, and it is sent to the
     * view before onFilterChanged receives the promos.
     */
    override fun onPromosLoaded(promos: List<Promo>) {
        if (promos == null || promos.isEmpty()) {
            view?.showLoading()
        } else {
            view?.showError(locationInteractor.deliveryLocation.plainAddressLocation)
            view?.onFilterChanged(promos)
        }
    }

    /**
     * Errors leave the view untouched; onComplete (no delivery location) sends the user to pick one.
     */
    override fun onError(e: DeliveryException?) {
    }

    override fun onComplete() {
        view?.showNoLocation()
    }
}
