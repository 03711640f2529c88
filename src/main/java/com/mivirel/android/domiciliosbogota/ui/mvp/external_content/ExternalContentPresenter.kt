/*
 * Sends push payloads to the external content service and turns that service's callbacks into view
 * actions. A chat shows loading content, a found establishment opens a message dialog, a delivery
 * status opens post-checkout, and no delivery shows an error. refreshContentState shows or hides
 * content depending on whether the config interactor has loaded its initial data.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.external_content

import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType

class ExternalContentPresenter(mConfigInteractor: ConfigInteractor, mExternalContentService: ExternalContentService, externalContentView: ExternalContentView) : AbstractDeliveryPresenter<ExternalContentView>(mExternalContentService), ExternalContentService.PushCallback {

    private val configInteractor: ConfigInteractor

    init {
        this.configInteractor = mConfigInteractor
        attachView(externalContentView)
    }

    fun sendPushResponse(pushResponse: String) {
        // The service comes from the base presenter and may be null. In that case the push is
        // dropped and no callback runs.
        externalContentService?.onPushReceived(pushResponse, this)
    }

    fun refreshContentState() {
        if (configInteractor.isInitDataLoaded) {
            view?.showContent()
        } else {
            view?.hideContent()
        }
    }

    override fun onChat() {
        view?.showLoadingContent()
    }

    override fun onEstablishmentFound(titleRes: Int, establishmentName: String, messageRes: Int, buttonRes: Int) {
        view?.showMessageDialog(titleRes, establishmentName, messageRes, buttonRes)
    }

    override fun onDeliveryStatus(type: PostCheckoutType?) {
        // A null type is ignored and the view stays as it is.
        type?.let { view?.showPostCheckout(type) }
    }

    override fun onNoDelivery() {
        view?.showError()
    }
}
