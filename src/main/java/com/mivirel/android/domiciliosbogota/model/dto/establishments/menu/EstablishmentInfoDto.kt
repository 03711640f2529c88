/*
 * Gson reads one establishment's details here: the summary under "Establecimiento", the menu under
 * "Menu", campaigns under "AllCampaigns" and bank campaigns under "CampaniaBanco". Every field
 * starts null.
 */
package com.mivirel.android.domiciliosbogota.model.dto.establishments.menu

import com.mivirel.android.domiciliosbogota.model.dto.establishments.EstablishmentSummaryDto
import com.mivirel.android.domiciliosbogota.model.dto.establishments.campaigns.CampaignDto
import com.mivirel.android.domiciliosbogota.model.establishment.BankCampaign
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EstablishmentInfoDto {
    @Expose
    @SerializedName("Establecimiento")
    var establecimiento: EstablishmentSummaryDto? = null

    @Expose
    @SerializedName("Menu")
    var menu: MenuDto? = null

    @Expose
    @SerializedName("AllCampaigns")
    var allCampaigns: CampaignDto? = null
    @SerializedName("CampaniaBanco")
    var bankCampaigns: List<BankCampaign>? = null

}
