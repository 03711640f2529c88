package com.mivirel.android.domiciliosbogota.model.dto.checkout.delivery

import com.mivirel.android.domiciliosbogota.model.dto.establishments.EstablishmentSummaryDto
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.CampaignDto
import com.google.gson.annotations.SerializedName

/**
 * [DataCoverage] this class serve a contains all data of a coverage object,
 * contains establishment values, minimal delivery, descuento, campaign that can be selected
 *
 * @property [establishment] this is an object that contains the values for establishment
 * @property [minimalDelivery] this value is the minimal to order
 * @property [descuento] this value is nullable, tells whether there is a discount
 * @property [campaigns] this is a list of object that contains all information about
 * campaigns
 * @property [coverageInfo] this is the object that contains the information about coverage
 *
 * */
data class DataCoverage(
        @SerializedName(value = "Establecimiento")
        var establishment: EstablishmentSummaryDto? = null,
        @SerializedName(value = "domicilio_minimo")
        var minimalDelivery: String? = null,
        @SerializedName(value = "Descuento")
        var descuento: Boolean? = null,
        @SerializedName(value = "CampaniaBanco")
        var campaigns: List<CampaignDto>? = null,
        @SerializedName(value = "Cobertura")
        var coverageInfo: CoverageInfo? = null
)
