package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

import com.google.gson.annotations.SerializedName

/**
 * [CoverageResponse] object serves to store the response of the service that validates
 * coverage information
 *
 * @property [inCoverage] this is the response if it exists or not coverage
 * @property [message] the message returned by the service
 * @property [response] the response is the summary of the operation
 * @property [dataCoverageDto] the coverage data returned by the service
 *
 * */
data class CoverageResponse(
        @SerializedName(value = "en_cobertura")
        var inCoverage: Boolean? = null,
        @SerializedName(value = "msg")
        var message: String? = null,
        @SerializedName(value = "response")
        var response: String? = null,
        @SerializedName(value = "data")
        var dataCoverageDto: DataCoverage? = null
)
