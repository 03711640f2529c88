/*
 * Models a bank discount campaign that Gson fills from Spanish JSON keys. The discount and
 * application types are stored as plain strings and only turned into enums when the find methods
 * are called. The setters write enum values back as strings.
 */
package com.mivirel.android.domiciliosbogota.model.establishment

import com.google.gson.annotations.SerializedName

open class BankCampaign() {

    var id: String? = null

    @SerializedName("nombre")
    var name: String? = null

    @SerializedName("valor_descuento")
    var discountValue: Double? = 0.0

    /**
     * Has no JSON key annotation, so Gson maps it by its field name.
     */
    var calculatedDiscount: Double = 0.0

    @SerializedName("tipo_descuento")
    var discountType: String? = DiscountType.VALUE.toString()

    @SerializedName("tipo_aplicacion")
    var applicationType: String? = ApplicationType.PRODUCT.toString()

    @SerializedName("parametros_aplicacion")
    var applicationParameters: ApplicationParameters? = null

    /**
     * Compares the stored string with each enum's tag and returns null when none matches,
     * including when discountType is null.
     */
    fun findDiscountType(): DiscountType? {
        return DiscountType.values().find { it.tag == discountType }
    }

    fun setDiscountType(discountType: DiscountType) {
        this.discountType = discountType.toString()
    }

    /**
     * Same lookup as findDiscountType, applied to applicationType.
     */
    fun findApplicationType(): ApplicationType? {
        return ApplicationType.values().find { it.tag == applicationType }
    }

    fun setApplicationType(applicationType: ApplicationType) {
        this.applicationType = applicationType.toString()
    }
}
