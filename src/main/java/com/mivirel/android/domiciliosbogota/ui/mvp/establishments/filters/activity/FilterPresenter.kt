/*
 * Presenter for the filter screen. It turns a super-category id into a SuperCategory through the
 * establishments interactor, then passes it to the filter interactor, either to load filter items
 * or to apply a sort and a selection. Loaded items come back through filtersCallback, which
 * forwards them with their sort type to the view. The view is attached once, in init.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.activity

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

class FilterPresenter(
        private val mFilterInteractor: FilterInteractor,
        private val mEstablishmentsInteractor: EstablishmentsInteractor,
        mExternalContentService: ExternalContentService,
        view: FilterView
) : AbstractDeliveryPresenter<FilterView>(mExternalContentService) {

    /**
     * The lambda calls the view passed to the constructor, not the presenter's attached view
     * property, so detaching the view does not stop it receiving filters.
     */
    private var filtersCallback = { filters: List<FilterItem>, sortType: SortType ->
        view.showFilters(filters, sortType)
    }

    init {
        attachView(view)
    }

    fun loadFilters(superCategoryId: Int,
                    includeDefaults: Boolean) {
        mFilterInteractor.loadFilterItems(
                mEstablishmentsInteractor.getSuperCategoryById(superCategoryId),
                includeDefaults,
                filtersCallback
        )
    }

    fun applyFilters(currentSortType: SortType,
                     selectedFilters: List<FilterItem>,
                     superCategoryId: Int) {
        mFilterInteractor.applySortAndFilters(
                currentSortType,
                selectedFilters,
                selectedFilters,
                mEstablishmentsInteractor.getSuperCategoryById(superCategoryId)
        )
    }
}
