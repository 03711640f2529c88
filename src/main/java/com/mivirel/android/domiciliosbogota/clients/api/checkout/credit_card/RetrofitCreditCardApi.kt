/*
 * Validates a credit card with the remote service: it builds a request from the card's encrypted
 * number, enqueues it through the Retrofit service and turns the outcome into a single callback
 * argument. The service is created once in init from the injected Retrofit instance. Each call's
 * callback extends BaseCallback, built with the injected security and tracking collaborators.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.mivirel.android.domiciliosbogota.model.dto.credit_card.ValidateCreditCardDto
import com.mivirel.android.domiciliosbogota.tracking.TrackingService
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitCreditCardApi(
        private val securityInteractor: SecurityInteractor,
        private val trackingService: TrackingService,
        retrofit: Retrofit
) : CreditCardApi {

    private val services: CreditCardApiServices

// ===============================================================================================

    init {

        services = retrofit.create(CreditCardApiServices::class.java)

    }

// ===============================================================================================

    override fun validateCreditCard(creditCard: CreditCard, done: (ValidateCreditCardDto?) -> Unit) {

        // Only the encrypted number is sent, and campaignId keeps its default of null.
        val validateCreditCard = CreditCardApiServices.ValidateCreditCard(creditCard.encryptedCardNumber)

        services.validateCreditCard(validateCreditCard).enqueue(object : BaseCallback<ValidateCreditCardDto>(securityInteractor, trackingService) {

            override fun onCallSuccess(call: Call<ValidateCreditCardDto>?, response: Response<ValidateCreditCardDto>?) {

                // A non-2xx status yields null, and so does a 2xx response with no body, so the
                // caller cannot tell these cases apart from a network failure.
                done(if (response != null && response.isSuccessful) response.body() else null)

            }

            override fun onCallFailure(call: Call<ValidateCreditCardDto>?, throwable: Throwable?) {

                done(null)

            }

        })

    }

}
