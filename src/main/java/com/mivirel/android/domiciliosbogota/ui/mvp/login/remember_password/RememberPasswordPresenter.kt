/*
 * Handles the password recovery screen. recoverPassword marks the view as sending and asks the
 * session interactor to mail a reset, and each of the three callback outcomes shows its own
 * message and then clears the sending flag.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login.remember_password

import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class RememberPasswordPresenter(
        private val mSessionInteractor: SessionInteractor,
        mExternalContentService: ExternalContentService,
        rememberPasswordView: RememberPasswordView
) : AbstractDeliveryPresenter<RememberPasswordView>(mExternalContentService),
        SessionInteractor.RecoveryPasswordCallback {

    init {
        attachView(rememberPasswordView)
    }

    fun recoverPassword(email: String) {
        view?.setSending(true)
        mSessionInteractor.recoverPassword(email, this)
    }

    /**
     * Every outcome ends with setSending(false), so the view leaves its sending state whichever
     * way the request ends.
     */
    override fun onRecoverySent() {
        view?.showMailSent()
        view?.setSending(false)
    }

    override fun onRecoveryUnknown() {
        view?.showMailNotSent()
        view?.setSending(false)
    }

    override fun onRecoveryFailed() {
        view?.showFailure()
        view?.setSending(false)
    }
}
