/*
 * Presenter for the filter summary. loadCurrentFilters loads a super-category's items with
 * defaults included and shows only the selected ones, while updateFilters stores a given list back
 * for that category. Results go to the attached view property, so nothing is shown once the view
 * is detached.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.fragment

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

class FilterSummaryPresenter(
        mView : FilterSummaryView,
        private val mFilterInteractor: FilterInteractor,
        private val mEstablishmentsInteractor: EstablishmentsInteractor) :
        AbstractDeliveryPresenter<FilterSummaryView>(null) {

    init {
        attachView(mView)
    }

    fun loadCurrentFilters(superCategoryId: Int) {
        // Defaults are always included. The callback drops unselected items, so the view may
        // receive an empty list.
        mFilterInteractor.loadFilterItems(
                mEstablishmentsInteractor.getSuperCategoryById(superCategoryId),
                true
        ) { list, sortType ->
            view?.showFilters(
                    list.filter { it.isSelected },
                    sortType
            )
        }
    }

    fun updateFilters(filters: List<FilterItem>, superCategoryId: Int) {
        mFilterInteractor.storeFilterItems(
                filters.toMutableList(), mEstablishmentsInteractor.getSuperCategoryById(superCategoryId)
        )
    }
}
