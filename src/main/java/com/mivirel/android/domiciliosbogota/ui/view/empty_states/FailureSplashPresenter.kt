/*
 * Presenter for a failure splash screen: it passes the external content service to its base
 * presenter, and starting or stopping it does nothing.
 */
package com.mivirel.android.domiciliosbogota.ui.view.empty_states

import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

class FailureSplashPresenter(mExternalContentService: ExternalContentService) : AbstractDeliveryPresenter<DeliveryView>(mExternalContentService) {
    override fun start() {

    }

    override fun stop() {

    }
}
