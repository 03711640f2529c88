/*
 * Builds the app's category model, either directly or from an AppCategory, and sorts categories by
 * order. On creation it tags the filter with the name, switches logistics categories to
 * FILTER_CATEGORY and reads an establishment id from the parameters.
 */
package com.mivirel.android.domiciliosbogota.model.supercategories

import com.mivirel.android.domiciliosbogota.model.establishment.Filter
import com.mivirel.android.domiciliosbogota.model.establishment.SortType

import java.io.Serializable

data class SuperCategory(
    val id: Int,
    val order: Int,
    val name: String,
    var template: AppCategoryTemplate,
    val bannerUrl: String? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    val field: ParameterType? = null,
    val parameters: AppCategoryParameter? = null,
    val filter: Filter = Filter(SortType.POPULARITY, field)
): Serializable, Comparable<SuperCategory> {

    /**
     * Stays -1 when field or parameters are null or the key is absent.
     */
    var establishmentId: Int = -1

    init {
        filter.inSuperCategory(name)
        // Logistics categories are shown as a filtered category list
        if (field != null && field == ParameterType.LOGISTICS) {
            this.template = AppCategoryTemplate.FILTER_CATEGORY
        }
        // The first value of the field's parameter identifies the target establishment
        if (field != null && parameters != null) {
            // Example: FRANCHISE_ID with {franquicia_id: ["42"]} gives 42; an empty list or
            // non-numeric value throws.
            this.establishmentId = parameters[field.getParameterName()]?.get(0)?.toInt() ?: -1
        }
    }

    /**
     * Throws NumberFormatException if the AppCategory id is not numeric.
     */
    constructor(appCategory: AppCategory) : this(
        id = appCategory.id.toInt(),
        order = appCategory.position,
        name = appCategory.name,
        template = appCategory.template,
        bannerUrl = appCategory.bannerUrl,
        iconUrl = appCategory.iconUrl,
        title = appCategory.name,
        field = appCategory.field,
        parameters = appCategory.parameters
    )

    override fun compareTo(other: SuperCategory): Int = order.compareTo(other.order)

}
