/*
 * Shows the signed-in user's profile summary: start hands the session interactor's user to the
 * view, and logout is passed straight to the session interactor. stop is empty, so it does not
 * detach the view.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile

import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfileDashBoardPresenter(
        mSessionInteractor: SessionInteractor,
        mExternalContentService: ExternalContentService,
        profileDashBoardView: ProfileDashBoardView
) : AbstractDeliveryPresenter<ProfileDashBoardView>(mExternalContentService) {

    private val sessionInteractor: SessionInteractor

    init {
        this.sessionInteractor = mSessionInteractor
        attachView(profileDashBoardView)
    }

    override fun start() {
        view?.showUser(sessionInteractor.user)
    }

    override fun stop() {}

    fun logout() {
        sessionInteractor.logout()
    }
}
