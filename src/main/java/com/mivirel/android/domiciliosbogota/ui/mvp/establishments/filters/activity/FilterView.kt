/*
 * Contract that FilterPresenter drives: showFilters receives the loaded filter items and the
 * current sort type, which is non-null here.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.activity

import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

interface FilterView : DeliveryView {

    fun showFilters(filters: List<FilterItem>, currentSort: SortType)
}
