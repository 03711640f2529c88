/*
 * Presents the voucher screen: the view is attached at construction, and each start call asks it
 * to show the voucher.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout

import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class VoucherPresenter(
        private val mPostCheckoutInteractor: PostCheckoutInteractor,
        mExternalContentService: ExternalContentService,
        voucherView: VoucherView
) : AbstractDeliveryPresenter<VoucherView>(mExternalContentService) {

    init {
        attachView(voucherView)
    }

    /**
     * showVoucher takes no data from this presenter, and if no view is attached the safe call
     * skips it.
     */
    override fun start() {
        view?.showVoucher()
    }

    override fun stop() {

    }

}
