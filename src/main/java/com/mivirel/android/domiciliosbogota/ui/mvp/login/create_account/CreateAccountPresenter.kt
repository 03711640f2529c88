/*
 * Drives the create-account screen. It reads the form fields from the attached view and hands them
 * to the session interactor, passing itself as the callback both for account creation and for the
 * social login path. Each request first puts the submit control into its loading state. A success
 * shows progress, while an error shows the message and clears the loading state.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login.create_account

import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.SessionException
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.user.User
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkPresenter

class CreateAccountPresenter(
        private val mSessionInteractor: SessionInteractor,
        mExternalContentService: ExternalContentService,
        mCheckerInteractor: CheckerInteractor,
        createAccountView: CreateAccountView
) : NetworkPresenter<CreateAccountView>(createAccountView, mCheckerInteractor, mExternalContentService),
        SessionInteractor.LoginCallback {

    init {
        attachView(createAccountView)
    }

    /**
     * Starts the social login. The interactor answers through onLoginUser or onLoginError on this
     * presenter.
     */
    fun startLogin() {
        view?.setSubmitLoading(true)
        mSessionInteractor.loginWithFacebook(this)
    }

    override fun onLoginUser(user: User) {
        view?.showProgress()
    }

    override fun onLoginError(e: SessionException) {
        view?.showError(e)
        view?.setSubmitLoading(false)
    }

    fun createAccount() {
        view?.setSubmitLoading(true)
        // Joins the first and last name with one space, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
        val name = "${view?.getFirstName()} ${view?.getLastName()}"
        val email = view?.getEmail()
        // email and the last argument are null when the view is detached. They are forwarded to
        // the interactor as they are.
        mSessionInteractor.createAccount(name, email,
                view?.getPassword(), this)
    }
}
