/*
 * Declares bank-card discount checks for new or saved cards, each reporting through a callback
 * whether a discount applies and with which campaign, plus discount removal and the current
 * campaign.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments.campaigns

import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign

interface BankCampaignInteractor {
    val campaign: BankCampaign?
    fun removeDiscount()
    fun validateNewCardForBankDiscount(creditCard: CreditCard, callback: (Boolean, BankCampaign?) -> Unit)
    fun checkCardBankCampaigns(creditCard: CreditCard, function: (Boolean, BankCampaign?) -> Unit)
}
