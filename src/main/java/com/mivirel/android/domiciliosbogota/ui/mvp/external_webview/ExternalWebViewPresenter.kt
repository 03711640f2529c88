/*
 * Shows either a web page or the locally stored terms in the attached view. Every view access uses
 * !!, so the view must be attached before start or onLocalTerms runs. loadTermsAndConditions asks
 * the session interactor for local terms, and the reply comes back in onLocalTerms.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.external_webview

import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ExternalWebViewPresenter(view: ExternalWebViewView, mCommonSetUpInteractor: CommonSetUpInteractor, mExternalContentService: ExternalContentService, mSessionInteractor: SessionInteractor) : AbstractDeliveryPresenter<ExternalWebViewView>(mExternalContentService), SessionInteractor.TermsAndConditionsLocalCallback {

    private var commonSetUpInteractor: CommonSetUpInteractor
    private var sessionInteractor: SessionInteractor

    init {
        this.commonSetUpInteractor = mCommonSetUpInteractor
        this.sessionInteractor = mSessionInteractor
        attachView(view)
    }

    override fun start() {
        // If the web view already has history, only the loading indicator is shown and no new URL
        // is loaded.
        if (view!!.canGoBack()) {
            view!!.showWebLoading()
        } else {
            // The URL is the setup value looked up with the view's progress value as the key.
            view!!.loadUrl(commonSetUpInteractor.getSetUpValue(view!!.progress))
        }
    }

    override fun stop() {

    }

    fun loadTermsAndConditions() {
        sessionInteractor.loadLocalTerms(this);
    }

    override fun onLocalTerms(dto: TermConditionsDto?) {
        // The terms HTML is passed to showPageTitle. A null dto throws NullPointerException here.
        view!!.showPageTitle(dto!!.htmlTerms)
    }


}
