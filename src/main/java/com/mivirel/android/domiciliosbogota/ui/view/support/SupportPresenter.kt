/*
 * Loads the support tree for the most recent delivery and feeds it to a SupportView. loadSupport
 * reads the last delivery from PostCheckoutInteractor and asks SupportInteractor for that
 * establishment's options, passing the two stored callbacks. Success shows the feature type and
 * the node, failure shows the error, and both clear the message input.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.common.FEATURE_TYPE
import com.mivirel.android.domiciliosbogota.model.dto.support.ParentSupportNode
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkPresenter

class SupportPresenter(
    mSupportInteractor: SupportInteractor,
    mPostCheckoutInteractor: PostCheckoutInteractor,
    mCheckerInteractor: CheckerInteractor,
    mExternalContentService: ExternalContentService,
    mView: SupportView
) :
    NetworkPresenter<SupportView>(
        mView,
        mCheckerInteractor,
        mExternalContentService
    ) {

    private val supportInteractor = mSupportInteractor
    private val postCheckoutInteractor = mPostCheckoutInteractor
    /**
     * The first String argument is ignored; the feature is shown before the node.
     */
    private val successCallback: ((String, ParentSupportNode, FEATURE_TYPE) -> Unit) =
        { _: String, parentSupportNode: ParentSupportNode, submission: FEATURE_TYPE ->
            view?.showFeature(submission)
            view?.showSupportNode(parentSupportNode)
            view?.clearMessageInput()
        }

    private val failureCallback: (String) -> Unit = {
        view?.showError(it)
        view?.clearMessageInput()

    }

    init {
        attachView(mView)
    }

    fun loadSupport() {
        view?.onThirdItemClick()
        val lastDeliveries = postCheckoutInteractor.getLastDelivery()
        supportInteractor.loadOptions(
            lastDeliveries.establishmentId!!,
            "android_ecuador_api4",
            "3.2.19",
            successCallback,
            failureCallback
        )

    }


    /**
     * Reads the same last delivery that loadSupport uses, without starting any load.
     */
    fun getLastDeliveries(): LastDeliveries{
        return postCheckoutInteractor.getLastDelivery()
    }
}
