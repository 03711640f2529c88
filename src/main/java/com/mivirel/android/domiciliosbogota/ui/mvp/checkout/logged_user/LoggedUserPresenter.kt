/*
 * Fills the header of the logged-user checkout. When the session is valid, start() sends the
 * user's name and the selected establishment's header path to the attached view. When it is not
 * valid, nothing is shown.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class LoggedUserPresenter(loggedUserView: LoggedUserView, mSessionInteractor: SessionInteractor, mEstablishmentsInteractor: EstablishmentsInteractor) : AbstractDeliveryPresenter<LoggedUserView>(null) {

    private val sessionInteractor: SessionInteractor = mSessionInteractor
    private val establishmentsInteractor: EstablishmentsInteractor = mEstablishmentsInteractor

    init {
        // The base class is built with null and the view is attached here, so the view?. calls in
        // start() can reach it.
        attachView(loggedUserView)
    }


    override fun start() {
        if (sessionInteractor.isSessionValid) {
            view?.showUserName(sessionInteractor.user.name)
            view?.showEstablishmentImage(establishmentsInteractor.selectedEstablishment.headerPath)
        }
    }



}
