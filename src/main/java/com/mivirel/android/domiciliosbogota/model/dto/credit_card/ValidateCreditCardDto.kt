/*
 * Holds a card-validation reply read by Gson: a success flag, the text under "msg" and the bank
 * campaigns under "data".
 */
package com.mivirel.android.domiciliosbogota.model.dto.credit_card

import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign
import com.google.gson.annotations.SerializedName

class ValidateCreditCardDto(
    val response: Boolean = false,
    @SerializedName("msg")
    val message: String,
    @SerializedName("data")
    val campaigns: List<BankCampaign>
)
