/*
 * Fetches the user's payment records and passes them to the payment record view, with this
 * presenter acting as the interactor's callback. The constructor attaches the view, and start
 * turns loading on and sends the request. Whichever callback arrives then turns loading off, so
 * the flag ends false after a successful list, an empty list or an error.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_payment_record

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfilePaymentRecordPresenter(
        mPostCheckoutInteractor: PostCheckoutInteractor,
        mCommonSetUpInteractor: CommonSetUpInteractor,
        mExternalContentService: ExternalContentService,
        profilePaymentRecordView: ProfilePaymentRecordView) :
        AbstractDeliveryPresenter<ProfilePaymentRecordView>(mExternalContentService),
        PostCheckoutInteractor.OnGetPaymentRecordCallback {

    private val postCheckoutInteractor: PostCheckoutInteractor = mPostCheckoutInteractor
    private val commonSetUpInteractor: CommonSetUpInteractor = mCommonSetUpInteractor

    init {
        this.attachView(profilePaymentRecordView)
    }

    /**
     * Loading is switched on before the request, so it is already set even if the interactor
     * answers synchronously.
     */
    override fun start() {
        view?.setLoading(true)
        postCheckoutInteractor.requestPaymentRecord(this)

    }

    override fun stop() {
    }


    /**
     * The currency is read from the common setup when the callback arrives. An empty list takes
     * the showLoading branch instead of showPaymentRecords.
     */
    override fun onPaymentRecords(paymentRecords: List<PaymentRecord>) {
        if (paymentRecords.isEmpty()) {
            view?.showLoading()
        } else
            view?.showPaymentRecords(paymentRecords, commonSetUpInteractor.commonSetUpWrapper.currency)
        view?.setLoading(false)
    }

    override fun onPaymentRecordError() {
        view?.setLoading(false)
        view?.showLoading()
    }
}
