/*
 * Declares the contract for sorting and filtering establishment lists per super category. Apply,
 * store and load return nothing directly, so their results reach callers through side effects or,
 * for loadFilterItems, a callback carrying the filter items and a sort type.
 */
package com.mivirel.android.domiciliosbogota.domain.establishments.filters

import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.model.establishment.Filter
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.model.supercategories.SuperCategory
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

interface FilterInteractor {

    /**
     * Takes the selected filters and, as a separate list, the filters to send, so the two lists
     * may differ.
     */
    fun applySortAndFilters(
            selectedSortType: SortType?,
            selectedFilters: List<FilterItem>,
            selectedFiltersToSend: List<FilterItem>,
            currentSuperCategory: SuperCategory
    )

    fun storeFilterItems(
            filterItems: List<FilterItem>,
            selectedSuperCategory: SuperCategory
    )

    fun loadFilterItems(
            superCategory: SuperCategory,
            shouldFetch: Boolean,
            callback: (List<FilterItem>, SortType) -> Unit
    )

    fun filterEstablishments(
            establishments: List<Establishment>,
            containsFilter: Filter?
    ): List<Establishment>

    fun showEstablishmentPage(id: Int, establishments: List<Establishment>)
}
