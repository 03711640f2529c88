/*
 * Records onboarding progress: each step is saved through the config interactor, and then the view
 * moves to its next page.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.on_boarding

import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class OnBoardingPresenter(
        private val mConfigInteractor: ConfigInteractor,
        mExternalContentService: ExternalContentService,
        onBoardingView: OnBoardingView
) : AbstractDeliveryPresenter<OnBoardingView>(mExternalContentService) {

    init {
        attachView(onBoardingView)
    }


    override fun start() {

    }

    override fun stop() {

    }

    /**
     * The step is saved before the page advances, so the stored step is current when the next page
     * shows.
     */
    fun saveOnBoardingStep(stepOnBoard: ConfigInteractor.StepOnBoard) {
        mConfigInteractor.saveStepOnBoard(stepOnBoard)
        view?.showNextPage()
    }
}
