/*
 * Drives the credit-card step of checkout. start() groups the selected establishment's online
 * components by div into two lists, "new_card" and "registered_card", and each list has its own
 * read index. refreshPaymentMethods chooses a path. With a valid session, saved cards are fetched
 * once through CheckoutInteractor, and its onLoaded, onEmpty or onError callbacks either list the
 * cards or fall back to the new-card form. Without a session, the new-card form is drawn and then
 * disabled. Card checks go through BankCampaignInteractor, whose callback shows the matched
 * campaign or clears the form.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.payment_credit_card

import android.os.Bundle
import com.mivirel.android.domiciliosbogota.common.provider.FileProvider
import com.mivirel.android.domiciliosbogota.domain.checkout.CheckoutInteractor
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.campaigns.BankCampaignInteractor
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails
import java.util.LinkedList

class PaymentCreditCardPresenter(
        mSessionInteractor: SessionInteractor,
        mEstablishmentsInteractor: EstablishmentsInteractor,
        mCheckoutInteractor: CheckoutInteractor,
        view: PaymentCreditCardView,
        mBankCampaign: BankCampaignInteractor,
        mCommonSetUpInteractor: CommonSetUpInteractor
) : AbstractDeliveryPresenter<PaymentCreditCardView>(null), CheckoutInteractor.CreditCardListCallback {


    private val sessionInteractor: SessionInteractor = mSessionInteractor
    private val establishmentsInteractor: EstablishmentsInteractor = mEstablishmentsInteractor
    private val checkoutInteractor: CheckoutInteractor = mCheckoutInteractor
    private val bankCampaignInteractor: BankCampaignInteractor = mBankCampaign
    private val commonSetUpInteractor: CommonSetUpInteractor = mCommonSetUpInteractor

    val inputErrors: LinkedList<InputErrorDetails> = LinkedList()

    /**
     * Stays null until the first onLoaded. loadCreditCards treats null as not yet requested, so
     * later refreshes reuse this cached list.
     */
    private var creditCards: List<CreditCard>? = null
    private var componentsByDiv: HashMap<String, List<UiComponent>>? = null


    private var newCardComponents: List<UiComponent>? = null
    private var registeredCardComponents: List<UiComponent>? = null

    /**
     * Each index points to the next component to draw in its list. Nothing here resets them, so
     * each component is taken at most once per presenter, and once a list is used up
     * drawNextComponent shows the card error.
     */
    private var newCardIndex: Int = 0
    private var registeredCardIndex: Int = 0


    init {
        attachView(view)
    }

    override fun onEmpty() {
        view?.setCardFormEnabled(false)
        showCreditCardsError()
    }

    override fun onError(e: DeliveryException) {
        showCreditCardsError()
    }


    override fun start() {

        loadComponents()
    }


    private fun loadComponents() {
        // Both lists stay null when online payment is disabled. The draw methods then show the card
        // error for that div.
        if (isOnlinePaymentEnabled) {
            // A copy of the online component list is grouped by div for the checkout section. If a
            // div key is missing, its list stays null, and hasMoreComponents counts that as size
            // 0.
            componentsByDiv = ViewUtils.groupComponentsByDiv(ArrayList(establishmentsInteractor.selectedEstablishment.structure.online),
                    ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT)

            newCardComponents = componentsByDiv!!["new_card"]
            registeredCardComponents = componentsByDiv!!["registered_card"]

        }
    }

    fun drawNewCard() {

        drawNextComponent(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT, "new_card")
    }

    fun drawRegisteredCard() {

        drawNextComponent(ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_CHECKOUT, "registered_card")
    }


    fun showCreditCards() {

        // creditCards!! throws if the list was never loaded. Inside this class it is only reached
        // after onLoaded or with a cached list. An empty list falls back to the new-card form.
        if (creditCards!!.isEmpty()) {
            drawNewCard()
        } else {
            view?.showCreditCards(creditCards)
        }
    }

    override fun onLoaded(creditCards: List<CreditCard>) {

        // The list is cached so later refreshes skip the request, and the form is enabled again in
        // case onEmpty disabled it.
        this.creditCards = creditCards
        view?.setCardFormEnabled(true)
        showCreditCards()

    }

    fun saveState(bundle: Bundle) {
        // isFormValid()!! throws when no view is attached. A valid form builds the bundle with a
        // token for "new_card"; any other form builds the plain card bundle.
        if (view?.isFormValid()!!) {
            view?.buildCardBundleWithToken(bundle, "new_card")
        } else {
            view?.buildCardBundle(bundle)
        }
    }

    fun hasMoreComponents(divBelongsTo: String): Boolean {
        // Any other div name returns false, so drawNextComponent shows the card error for it.
        // Example: with 3 new_card components and newCardIndex 3, the check 3 < 3 is false.
        when (divBelongsTo) {
            "registered_card" -> return registeredCardIndex < (registeredCardComponents?.size ?: 0)
            "new_card" -> return newCardIndex < (newCardComponents?.size ?: 0)

        }
        return false
    }


    fun drawNextComponent(mSectionToDrawn: ComponentDrawer.VALUE_SECTION_COMPONENT, divBelongsTo: String) {

        if (!hasMoreComponents(divBelongsTo)) {
            view?.showCardError(divBelongsTo)
            return
        }


        var component: UiComponent? = null

        when {
            // The index is read and then incremented, so a component counts as used even when it
            // is skipped below.
            divBelongsTo.equals("new_card", ignoreCase = true) -> component = newCardComponents!![newCardIndex++]
            divBelongsTo.equals("registered_card", ignoreCase = true) -> component = registeredCardComponents!![registeredCardIndex++]
            else -> {
            }
        }

        val hasSectionAndTag = ViewUtils.hasSection(component, mSectionToDrawn)

        // Components outside the requested section are skipped until a drawable one is found
        if (hasSectionAndTag) {
            view?.showComponent(component!!, divBelongsTo)
        } else {
            // Each recursive call moves an index forward by one, so the recursion ends at the end
            // of the list with showCardError. Example: for [A outside the section, B inside it],
            // the first call skips A and shows B, leaving the index at 2.
            drawNextComponent(mSectionToDrawn, divBelongsTo)
        }

    }

    private val isOnlinePaymentEnabled: Boolean
        get() = establishmentsInteractor.selectedEstablishment.hasOnlinePayment()

    fun refreshPaymentMethods() {
        // showNoCards runs before either path, including the one whose result arrives later
        // through a callback.
        view?.showNoCards()
        if (sessionInteractor.isSessionValid) {
            loadCreditCards()
        } else {
            selectNewCard()
        }
    }

    /**
     * Used when the session is not valid. The form is disabled after the new-card component is
     * drawn.
     */
    private fun selectNewCard() {
        drawNewCard()
        view?.setCardFormEnabled(false)
    }

    private fun requestCreditCards() {
        // Passes this presenter as the callback, so the result comes back later through onLoaded,
        // onEmpty or onError.
        checkoutInteractor.loadCreditCards(this)
    }

    private fun loadCreditCards() {
        if (creditCards == null) {
            requestCreditCards()
        } else {
            showCreditCards()
        }
    }


    /**
     * Shared by onEmpty and onError. It shows the cards area and then draws the next new-card
     * component.
     */
    private fun showCreditCardsError() {
        view?.showCards()
        drawNewCard()
    }

    fun validateNewCard(creditCard: CreditCard, fileProvider: FileProvider) {
        // setCardNumber receives the card's own alias and the file provider, and it runs before
        // the bank-campaign check.
        creditCard.setCardNumber(creditCard.alias, fileProvider)
        bankCampaignInteractor.validateNewCardForBankDiscount(creditCard) { isApplied, bankCampaign ->
            applyBankDiscount(isApplied, bankCampaign)
        }
    }

    fun validateSavedCard(creditCard: CreditCard) {
        bankCampaignInteractor.checkCardBankCampaigns(creditCard) { isApplied, bankCampaign ->
            applyBankDiscount(isApplied, bankCampaign)
        }
    }

    private fun applyBankDiscount(isApplied: Boolean, bankCampaign: BankCampaign?) {
        // A campaign is shown only when it applies and one was returned. Any other result clears
        // the form; for example, (true, null) clears it.
        if (isApplied && bankCampaign != null) {
            view?.showBankCampaign(bankCampaign)
        } else {
            view?.clearCardForm()
        }
    }

    val currency: Currency
        get() = commonSetUpInteractor.commonSetUpWrapper.currency

    val bankCampaign: BankCampaign?
        get() = bankCampaignInteractor.campaign

    fun removeBankCampaign() {
        // The discount is removed in the interactor first, and then the form is cleared, the same
        // as after a failed check.
        bankCampaignInteractor.removeDiscount()
        view?.clearCardForm()
    }
}
