/*
 * Declares the asynchronous credit card validation contract, which reports the validation result,
 * or null, through a callback.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card

import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.ValidateCreditCardDto

interface CreditCardApi {

    fun validateCreditCard(creditCard: CreditCard, done: (ValidateCreditCardDto?) -> Unit)

}
