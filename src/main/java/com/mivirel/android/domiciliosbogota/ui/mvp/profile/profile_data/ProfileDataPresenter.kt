/*
 * Shows and edits the signed-in user's name and cell phone. start hands the session user to the
 * view; updateUser makes the view editable and asks the session interactor to save, passing this
 * presenter as the callback. Each of the three callback outcomes sets the view back to
 * non-editable, then shows loading, hides loading, or shows the interactor's message.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data

import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfileDataPresenter(
        mSessionInteractor: SessionInteractor,
        mExternalContentService: ExternalContentService,
        profileDataView: ProfileDataView
) : AbstractDeliveryPresenter<ProfileDataView>(mExternalContentService),
        SessionInteractor.UpdateUserCallback {

    private val sessionInteractor: SessionInteractor

    init {
        this.sessionInteractor = mSessionInteractor
        attachView(profileDataView)
    }

    override fun start() {
        view?.showUser(sessionInteractor.user)
    }

    override fun stop() {}

    fun updateUser(userName: String, userCellPhone: String) {
        view?.setEditable(true)
        sessionInteractor.updateUser(userName, userCellPhone, this)
    }

    override fun onUpdated() {
        view?.showLoading()
        view?.setEditable(false)
    }

    override fun onUpdateError(e: Exception) {
        view?.setEditable(false)
        view?.hideLoading()
    }

    override fun onUpdateMessage(message: String) {
        view?.setEditable(false)
        view?.showError(message)
    }

}
