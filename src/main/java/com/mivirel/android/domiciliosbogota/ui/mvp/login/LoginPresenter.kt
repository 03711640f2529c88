/*
 * Logs a user in with typed or stored credentials, then loads that user's saved addresses. Both
 * login paths turn the login loader on and pass this presenter as the callback. A successful login
 * goes on to the address load, and a failure shows the error and turns the loader off. Every
 * address outcome, whether a list, an empty result or an error, ends in showLoader.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.login

import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.exception.SessionException
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.address.UserAddress
import com.mivirel.android.domiciliosbogota.model.user.User
import com.mivirel.android.domiciliosbogota.ui.view.common.NetworkPresenter

class LoginPresenter
constructor(loginView: LoginView, private val mSessionInteractor: SessionInteractor,
            private val mAddressInteractor: AddressInteractor, mCheckerInteractor: CheckerInteractor,
            mExternalContentService: ExternalContentService)
    : NetworkPresenter<LoginView>(loginView, mCheckerInteractor, mExternalContentService), AddressInteractor.AddressListCallback, SessionInteractor.LoginCallback {

    init {
        this.attachView(loginView)
    }

    fun login(user: String, pass: String) {
        showLoading(true)
        mSessionInteractor.loginWithPassword(user, pass, this)
    }

    fun autoLogin() {
        showLoading(true)
        mSessionInteractor.loginWithStoredCredentials(this)
    }

    // The login loader is left on; the address result then arrives in onLoaded, onEmpty or
    // onError.
    override fun onLoginUser(user: User) {
        mAddressInteractor.loadAddresses(this)
    }

    // This is the only path here that turns the login loader off.
    override fun onLoginError(e: SessionException) {
        view?.showError(e)
        showLoading(false)
    }

    private fun showLoading(visible: Boolean) {
        view?.setLoginLoading(visible)
    }

    // Returns the interactor's user directly, typed as a non-null User.
    fun getSession(): User = mSessionInteractor.user

    // The address list itself is not used; this outcome is handled the same way as an empty result
    // or an error.
    override fun onLoaded(addresses: List<UserAddress>?) {
        view?.showLoader()
    }

    override fun onEmpty() {
        view?.showLoader()
    }

    override fun onError(exception: DeliveryException?) {
        view?.showLoader()
    }
}
