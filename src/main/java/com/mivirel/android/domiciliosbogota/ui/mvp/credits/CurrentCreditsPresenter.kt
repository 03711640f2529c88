/*
 * Shows credits without a new request: start reads the session interactor's cached value and
 * passes it to the view with the configured currency.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class CurrentCreditsPresenter(

    private val mSessionInteractor: SessionInteractor,
    
    private val mCommonSetUpInteractor: CommonSetUpInteractor,

    creditsView: CurrentCreditsView

) : AbstractDeliveryPresenter<CurrentCreditsView>(null) {

    init {
        attachView(creditsView)
    }

    override fun start() {
        showCredits(mSessionInteractor.getCachedCurrentCredits())
    }

    /**
     * The parameter is nullable, and a null value goes to the view unchanged.
     */
    private fun showCredits(dto: CurrentCreditsInfoDto?) {
        view?.showCredits(dto, mCommonSetUpInteractor.commonSetUpWrapper.currency)
    }

}
