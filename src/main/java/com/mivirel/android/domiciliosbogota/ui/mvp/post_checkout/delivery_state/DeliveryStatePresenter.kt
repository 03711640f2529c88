/*
 * Shows the user's recent deliveries and lets one be picked. The view triggers
 * fetchLastDeliveries, the post-checkout interactor replies through the callback methods this
 * class implements, and the list goes to the view's filter. Picking a delivery stores it in the
 * interactor and then shows it. The view is attached on construction and detached in stop.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class DeliveryStatePresenter(
        mPostCheckoutInteractor: PostCheckoutInteractor,
        mSetupInteractor: CommonSetUpInteractor,
        mExternalContentService: ExternalContentService,
        deliveryStateView: DeliveryStateView
) : AbstractDeliveryPresenter<DeliveryStateView>(mExternalContentService),
        PostCheckoutInteractor.OnGetLastDeliveriesCallback {

    private var postCheckoutInteractor: PostCheckoutInteractor
    private val commonSetUpInteractor: CommonSetUpInteractor

    init {
        this.postCheckoutInteractor = mPostCheckoutInteractor
        this.commonSetUpInteractor = mSetupInteractor
        attachView(deliveryStateView)
    }

    fun fetchLastDeliveries(refresh: Boolean) {
        // The presenter passes itself as the callback, so the answer arrives in onLastDeliveries;
        // refresh is forwarded unchanged.
        postCheckoutInteractor.loadLastDeliveries(this, refresh)
    }

    override fun stop() {
        detachView()
    }

    override fun onLastDeliveries(lastDeliveries: List<LastDeliveries>) {
        view?.onFilterChanged(lastDeliveries)
    }

    override fun onLastDeliveriesError() {}

    fun selectDelivery(lastDelivery: LastDeliveries) {
        postCheckoutInteractor.saveLastDelivery(lastDelivery)
        view?.showSelectedDelivery(lastDelivery)
    }

    /**
     * Read from the setup wrapper on every access, never cached here.
     */
    val currency: Currency
        get() = commonSetUpInteractor.commonSetUpWrapper.currency

}
