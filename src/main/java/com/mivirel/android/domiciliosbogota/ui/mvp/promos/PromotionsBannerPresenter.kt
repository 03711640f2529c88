/*
 * Presenter for the promotions banner that loads promos only when loadPromos is called, because
 * start is empty. Of its four callbacks, only onNoPromos acts, asking the view to refresh the
 * banner; loaded promos, errors and completion are ignored.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.promos

import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class PromotionsBannerPresenter(mPromosInteractor: PromosInteractor,
                                promotionsBannerView:PromotionsBannerView
) : AbstractDeliveryPresenter<PromotionsBannerView>(null),
        PromosInteractor.PromosCallback{

    private val promosInteractor: PromosInteractor = mPromosInteractor

    init {
        this.attachView(promotionsBannerView)
    }

    override fun start() {

    }

    /** Requests the promotions; the results arrive through the callback methods. */
    fun loadPromos(){
        promosInteractor.loadPromos(this)
    }

    override fun stop() {

    }

    override fun onPromosLoaded(promos: List<Promo>) {

    }

    override fun onError(e: DeliveryException?) {

    }

    override fun onNoPromos() {
        view?.refreshBanner()
    }

    override fun onComplete() {

    }

}
