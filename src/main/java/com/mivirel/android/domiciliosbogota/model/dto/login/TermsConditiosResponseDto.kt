/*
 * Terms reply with a nullable success flag and terms data. The JSON keys match the property names.
 */
package com.mivirel.android.domiciliosbogota.model.dto.login

class TermsConditiosResponseDto(
    var response: Boolean? = false,
    var data: TermConditionsDto? = null
)
