/*
 * Terms payload with HTML text, version and opt-in flag. These default to empty strings and false
 * when keys are absent.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login

import com.google.gson.annotations.SerializedName

data class TermConditionsDto(
    @SerializedName("html")
    var htmlTerms: String? = "",
    @SerializedName("version")
    var versionTerms: String? = "",
    @SerializedName("optin")
    var optionCheck: Boolean = false
)
