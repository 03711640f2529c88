/*
 * Backs the order history screen: start requests the past orders and hands them to the view's
 * onFilterChanged through an anonymous callback. The presenter is itself the feedback callback, so
 * sendFeedback passes this to the interactor and onFeedbackStatusChanged forwards the resulting
 * number to showCount. reOrder passes the chosen order to setResponseData on the interactor, the
 * interactor type whose responseData ReOrderPresenter.start reads. Currency and user id are read
 * on demand from the common setup and the session.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.re_order

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class OrderRecordPresenter constructor(mReOrderInteractor: ReOrderInteractor,
                                       mCommonSetUpInteractor: CommonSetUpInteractor,
                                       mSessionInteractor: SessionInteractor,
                                       mExternalContentService: ExternalContentService, orderRecordView: OrderRecordView
) : AbstractDeliveryPresenter<OrderRecordView>(mExternalContentService),
        ReOrderInteractor.OnFeedbackStatusChangedCallback {
    private val reOrderInteractor: ReOrderInteractor = mReOrderInteractor
    private val commonSetUpInteractor: CommonSetUpInteractor = mCommonSetUpInteractor
    private val sessionInteractor: SessionInteractor = mSessionInteractor

    init {
        this.attachView(orderRecordView)
    }

    override fun start() {
        view?.showLoading()
        // The callback checks the view when it is delivered, so records that arrive while view is
        // null are dropped.
        reOrderInteractor.requestOrderRecord(object : ReOrderInteractor.OnRequestOrderRecordCallback {
            override fun onOrderRecordsReceived(reOrderData: List<ReOrderResponseData>) {
                view?.onFilterChanged(reOrderData)
            }
        })
    }

    fun getCurrency(): Currency {
        return commonSetUpInteractor.commonSetUpWrapper.currency
    }

    fun getUserId(): Int {
        return sessionInteractor.user.id.toInt()
    }

    /**
     * The text may be null and is passed through unchanged.
     */
    fun sendFeedback(s: String?){
        reOrderInteractor.leaveFeedback(s, this)
    }

    override fun onFeedbackStatusChanged(i: Int) {
        view?.showCount(i)
    }

    fun reOrder(orderSelected: ReOrderResponseData) {
        reOrderInteractor.setResponseData(orderSelected)
    }

}
