/*
 * Loads the user's credit movement history and passes it to the view with the configured currency.
 * The class implements both the current-credits and historic callbacks, but start only requests
 * history, passing itself. Only onHistoric reaches the view; empty or failed history leaves the
 * view unchanged.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits

import com.mivirel.android.domiciliosbogota.common.utils.Log
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class HistoricCreditsPresenter(

    private val mSessionInteractor: SessionInteractor,
    
    private val mCommonSetUpInteractor: CommonSetUpInteractor,

    creditsView: HistoricCreditsView

) : AbstractDeliveryPresenter<HistoricCreditsView>(null),
    SessionInteractor.CurrentCreditsCallback,
    SessionInteractor.HistoricCreditsCallback
{

    // Log tag taken from the runtime class's simple name.
    private val tag = javaClass.simpleName

    init {
        attachView(creditsView)
    }

    override fun start() {
        mSessionInteractor.getHistoricCredits(this)
    }

    // Credit callback
    override fun onCurrentCredits(dto: CurrentCreditsInfoDto?) {
        // unused
    }

    override fun onNoCredits() {
        // unused
    }

    override fun onCreditsError() {
        // unused
    }

    // Historic callback
    override fun onHistoric(movementHistoricDto: MovementHistoricDto) {
        // Logs the full result through its toString before showing it.
        Log.debug(tag, movementHistoricDto.toString())
        view?.showHistoric(movementHistoricDto, mCommonSetUpInteractor.commonSetUpWrapper.currency)
    }

    override fun onNoHistoric() {

    }

    override fun onHistoricError() {

    }

}
