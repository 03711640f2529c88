/*
 * Lists the user's saved credit cards. start marks the view as loading and asks the checkout
 * interactor for the cards, with this presenter as the callback. Each of onLoaded, onEmpty and
 * onError clears that loading flag, so whichever one the interactor calls ends the loading state.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_credit_cards

import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

class ProfileCreditCardsPresenter(
        mCheckoutInteractor: CheckoutInteractor,
        mExternalContentService: ExternalContentService,
        profileCreditCardsView: ProfileCreditCardsView
) : AbstractDeliveryPresenter<ProfileCreditCardsView>(mExternalContentService),
        CheckoutInteractor.CreditCardListCallback {

    private val checkoutInteractor: CheckoutInteractor

    init {
        this.checkoutInteractor = mCheckoutInteractor
        attachView(profileCreditCardsView)
    }

    override fun start() {
        view?.setLoading(true)
        checkoutInteractor.loadCreditCards(this)
    }

    override fun stop() {}

    override fun onLoaded(creditCardsList: List<CreditCard>) {
        // The cards reach the view before the loading flag is cleared.
        view?.onFilterChanged(creditCardsList)
        view?.setLoading(false)
    }

    override fun onEmpty() {
        view?.showLoading()
        view?.setLoading(false)
    }

    override fun onError(e: DeliveryException) {
        view?.hideLoading()
        view?.setLoading(false)
    }

    fun deleteCreditCard(creditCard: CreditCard) {
        // Only the interactor is told; the list on screen is not reloaded here.
        checkoutInteractor.deleteCreditCard(creditCard)
    }
}
