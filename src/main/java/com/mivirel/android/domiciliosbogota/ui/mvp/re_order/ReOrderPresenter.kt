/*
 * Fills the re-order detail view from the order held by ReOrderInteractor. start copies
 * responseData into orderResponse and then pushes each field to the view in turn, including joined
 * category names, three amounts formatted in the common setup's currency, the item list and the
 * days since the order. showOrderAlerts separately asks the interactor for alert messages and
 * picks one view reaction from them.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.re_order

import com.mivirel.android.domiciliosbogota.common.utils.DateFormatUtils
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderController
import com.mivirel.android.domiciliosbogota.domain.re_order.ReOrderInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.re_order.FeedbackReOrder
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ReOrderPresenter constructor(mReOrderInteractor: ReOrderInteractor,
                                   mCommonSetUpInteractor: CommonSetUpInteractor,
                                   mSessionInteractor: SessionInteractor,
                                   mExternalContentService: ExternalContentService,
                                   reOrderView: ReOrderView) : AbstractDeliveryPresenter<ReOrderView>(mExternalContentService) {

    /**
     * Set only by start, and every later read uses !!, so start throws NullPointerException if the
     * interactor's responseData is null.
     */
    private var orderResponse: ReOrderResponseData? = null
    private val reOrderInteractor: ReOrderInteractor = mReOrderInteractor
    private val commonSetUpInteractor: CommonSetUpInteractor = mCommonSetUpInteractor
    private val sessionInteractor: SessionInteractor = mSessionInteractor

    init {
        this.attachView(reOrderView)
    }

    companion object {
        /**
         * Shared by all instances and placed between category names, never before the first one.
         */
        private var separator: String = ", "
    }

    override fun start() {
        super.start()
        view?.showLoading()
        orderResponse = reOrderInteractor.responseData
        view?.showReOrder(reOrderInteractor.responseData)
        view?.showMessage(if (orderResponse!!.establishment != null) orderResponse!!.establishment!!.franchiseName else "")
        view?.showPriceText(if (orderResponse!!.establishment != null) orderResponse!!.establishment!!.logoImg else "")
        val titleBuilder = StringBuilder()
        // Requires a non-null establishment, unlike the two null-guarded lines above. The
        // categories Pizza and Burgers yield "Pizza, Burgers", and no categories yield an empty
        // title. The separator is skipped while the builder is still empty, so if the first
        // category's name is empty, the next name starts the title.
        orderResponse!!.establishment!!.categories.forEach { category ->
            if (titleBuilder.isNotEmpty()) titleBuilder.append(separator).append(category.name)
            else titleBuilder.append(category.name)
        }

        view?.showTitle(titleBuilder.toString())
        view?.showSubtitle(orderResponse!!.orderNumber)
        // The flag is true only for non-null, non-empty comments, so "" gives false; the comments
        // are passed to the view either way.
        view?.showResult(with(orderResponse!!.comments) { this != null && this.isNotEmpty() },
                orderResponse!!.comments)
        view?.setSubmitEnabled(orderResponse!!.status)
        // The feedback card shows only when the feedback status equals FEEDBACK_SENT_TO_USER.
        view?.setLoading(orderResponse!!.feedbackStatus == FeedbackReOrder.FEEDBACK_SENT_TO_USER)
        view?.showTotalText(StringUtils.formatCurrency(orderResponse!!.total!!.toDouble(),
                commonSetUpInteractor.commonSetUpWrapper.currency))
        view?.showDateText(StringUtils.formatCurrency(orderResponse!!.deliveryCost!!.toDouble(),
                commonSetUpInteractor.commonSetUpWrapper.currency))
        // Sums the two amounts before formatting: a total of 20000 and a delivery cost of 3000
        // give 23000 in the setup currency. Both values must be non-null for the !! conversions.
        view?.showStatusText(StringUtils.formatCurrency(orderResponse!!.total!!.toDouble() + orderResponse!!.deliveryCost!!.toDouble(),
                commonSetUpInteractor.commonSetUpWrapper.currency))


        view?.onFilterChanged(orderResponse!!.items)
        view?.showItemCount(formatDate(orderResponse!!))
        view?.showLabelText(orderResponse!!.plainAddress)
        view?.showNoteText(orderResponse!!.paymentMethod)

    }

    /**
     * Returns DateFormatUtils.daysSince of the order date as an Int, which start passes to
     * showItemCount.
     */
    private fun formatDate(data: ReOrderResponseData): Int {
        return DateFormatUtils.daysSince(data.date)
    }

    fun getCurrency(): Currency {
        return commonSetUpInteractor.commonSetUpWrapper.currency
    }

    fun getUserId(): Int {
        return sessionInteractor.user.id.toInt()
    }

    /**
     * Checks in priority order: a message whose string form is non-empty goes to showHintText,
     * otherwise a price alert calls clearForm, otherwise hideLoading runs. For example, an empty
     * message with priceAlert true ends in clearForm.
     */
    fun showOrderAlerts() {
        val order: ReOrderController.AlertMessagesReOrder = reOrderInteractor.buildAlertMessages()
        if (order.message != null && order.message.toString().isNotEmpty()) view?.showHintText(order.message.toString())
        else if (order.priceAlert) view?.clearForm()
        else view?.hideLoading()

    }

}
