/*
 * Declares the Retrofit endpoint that posts a card number, with an optional campaign id, for
 * validation and returns a ValidateCreditCardDto call. The nested request class maps its fields to
 * the card_number and campaign_id keys.
 */
package com.mivirel.android.domiciliosbogota.clients.api.checkout.credit_card

import com.mivirel.android.domiciliosbogota.model.dto.credit_card.ValidateCreditCardDto
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CreditCardApiServices {

    /**
     * The path is relative, so it resolves against the base URL of whichever Retrofit instance
     * creates this service.
     */
    @POST("validar_campania_banco")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun validateCreditCard(@Body validateCreditCard: ValidateCreditCard): Call<ValidateCreditCardDto>

// ===============================================================================================

    class ValidateCreditCard(@SerializedName("card_number") private val cardNumber: String,
                             @SerializedName("campaign_id") private val campaignId: Int? = null)

// ===============================================================================================


    companion object
}
