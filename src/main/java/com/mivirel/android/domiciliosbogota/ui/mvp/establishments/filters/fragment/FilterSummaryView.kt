/*
 * Contract that FilterSummaryPresenter drives: the list holds only selected filters, and unlike in
 * FilterView the sort type may be null.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.fragment

import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

interface FilterSummaryView : DeliveryView {

    fun showFilters(filters: List<FilterItem>, currentSort: SortType?)
}
