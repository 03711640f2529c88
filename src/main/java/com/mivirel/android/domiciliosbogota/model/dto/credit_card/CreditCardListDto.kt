/*
 * Holds a card-list reply read by Gson; the cards come from the key "tarjetas", and either field
 * may be null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.credit_card

import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard
import com.google.gson.annotations.SerializedName

class CreditCardListDto(
    val response: Boolean? = null,
    @SerializedName("tarjetas")
    val cardsList: List<CreditCard>? = null
)
