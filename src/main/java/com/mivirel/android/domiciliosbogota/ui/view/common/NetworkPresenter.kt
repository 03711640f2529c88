/*
 * Reports connectivity state from CheckerInteractor to a NetworkView. checkConnections chains two
 * checks. The Helpshift result goes to onConnectionChecked, and the Facebook check starts only
 * inside that callback, with its result going to onNetworkStateChanged. The two getters return the
 * interactor's stored flags synchronously.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common

import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

abstract class NetworkPresenter<V : NetworkView>(view: V,
                                           private val mCheckerInteractor: CheckerInteractor,
                                           mExternalContentService: ExternalContentService):
        AbstractDeliveryPresenter<V>(mExternalContentService) {

    init {
        attachView(view)
    }

    fun checkConnections() {
        mCheckerInteractor.checkHelpshift(
            {
                check ->
                view?.onConnectionChecked(check)
                mCheckerInteractor.checkFacebook({
                    facebookCheck ->
                    view?.onNetworkStateChanged(facebookCheck)
                })
        })
    }

    fun isNetworkAvailable(): Boolean {
        return mCheckerInteractor.isFacebookChecked()
    }

    fun isInternetAvailable(): Boolean {
        return mCheckerInteractor.isHelpshiftChecked()
    }
}
