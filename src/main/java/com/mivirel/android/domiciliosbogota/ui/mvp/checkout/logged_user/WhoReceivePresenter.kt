/*
 * Prefills who receives the delivery. When the session is valid, start() shows the session user's
 * name as the receiver. onBundleReceived hands a caller's bundle to the view to build the receiver
 * data.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.LinkedList

class WhoReceivePresenter(whoReceiveView: WhoReceiveView, mSessionInteractor: SessionInteractor) : AbstractDeliveryPresenter<WhoReceiveView>(null) {

    private val sessionInteractor: SessionInteractor = mSessionInteractor

    init {
        attachView(whoReceiveView)
    }

    val inputErrors = LinkedList<InputErrorDetails>()

    override fun start() {
        if (sessionInteractor.isSessionValid) {
            view?.showReceiverName(sessionInteractor.user.name)
        }
    }



    fun onBundleReceived(bundle: Bundle) {
        // The presenter puts nothing into the bundle itself; anything written to it comes from the
        // view.
        view?.buildReceiverBundle(bundle)
    }


}
