package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.FilterSummaryViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * Main-list row with the fixed id "filters" that displays a mutable list of applied filters.
 * filter always returns true, so the row stays visible during any search. Binding hands the whole
 * view model to a FilterSummaryViewHolder.
 */
class FilterSummaryViewModel(private var spanCount: Int,
                             val filters: MutableList<FilterItem>,
                             private val onFilterChange: FilterFragment.OnFilterChange)
    : ListItemViewModel("filters") {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<*>): RecyclerView.ViewHolder {
        return createHolder(view, adapter)
    }

    override fun filter(constraint: String?): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_filters
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<*>, holder: MainListItemViewHolder, position: Int, payloads: MutableList<Any>?) {
        (holder as FilterSummaryViewHolder).bind(this)
    }

    /**
     * The OnFilterChange callback reaches the holder here, when it is created, not on each bind.
     */
    fun createHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return FilterSummaryViewHolder(view, adapter, onFilterChange)
    }
}
