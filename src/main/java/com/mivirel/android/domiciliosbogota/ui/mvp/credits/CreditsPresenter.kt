/*
 * Shows the user's credit balance in the configured currency. start asks the session interactor
 * for current credits, with false as the second argument, and handles the answer in an anonymous
 * callback. A result is formatted from its total balance, while no credits and errors both show
 * zero and then call showCredits.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits

import com.mivirel.android.domiciliosbogota.common.utils.StringUtils
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class CreditsPresenter(

    private val mSessionInteractor: SessionInteractor,
    
    private val mCommonSetUpInteractor: CommonSetUpInteractor,

    mExternalContentService: ExternalContentService,

    creditsView: CreditsView

) : AbstractDeliveryPresenter<CreditsView>(mExternalContentService) {

    /**
     * This presenter passes a non-null content service to the superclass, so refreshView reports
     * content state here.
     */
    init {
        attachView(creditsView)
    }

    override fun start() {
        mSessionInteractor.getCurrentCredits(object : SessionInteractor.CurrentCreditsCallback {

            override fun onCurrentCredits(dto: CurrentCreditsInfoDto?) {
                // Expects both dto and its data to be non-null; otherwise the !! throws.
                view?.showCreditsMessage(StringUtils.formatCurrency(dto?.data!!.totalBalance, mCommonSetUpInteractor.commonSetUpWrapper.currency))
            }

            // Example: with no credits, the message is 0.0 formatted in the currency, and
            // showCredits is called, which the success path does not do.
            override fun onNoCredits() {
                view?.showCreditsMessage(StringUtils.formatCurrency(0.0, mCommonSetUpInteractor.commonSetUpWrapper.currency))
                view?.showCredits()
            }

            override fun onCreditsError() {
                view?.showCreditsMessage(StringUtils.formatCurrency(0.0, mCommonSetUpInteractor.commonSetUpWrapper.currency))
                view?.showCredits()
            }
        }, false)
    }

}
