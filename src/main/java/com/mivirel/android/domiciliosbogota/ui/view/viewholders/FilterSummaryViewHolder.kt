/*
 * List row that hosts a horizontal inner list of filters and passes each filter change to the
 * supplied onFilterChange callback. Every call to bind builds a fresh layout manager and
 * FilterAdapter from the view model's filters, so rebinding a recycled holder replaces the earlier
 * adapter.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FilterAdapter
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist.FilterSummaryViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter

class FilterSummaryViewHolder (view: View, adapter: FlexibleAdapter<*>, private val onFilterChange: FilterFragment.OnFilterChange): MainListItemViewHolder(view, adapter) {

    private val mFiltersRv by lazy { itemView.findViewById<View>(R.id.filter_summary_recycler_view) as RecyclerView }

    fun bind(filterSummaryViewModel: FilterSummaryViewModel) {
        with(itemView){
            mFiltersRv.layoutManager = LinearLayoutManagerWithSmoothScroller(context, RecyclerView.HORIZONTAL, false)
            // Turned off so the inner list does not take part in nested scrolling with the list
            // that contains this row.
            mFiltersRv.isNestedScrollingEnabled = false
            // Only the filters argument is passed on; the middle argument and isSelected are
            // ignored.
            mFiltersRv.adapter = FilterAdapter(filterSummaryViewModel.filters, context, { filters, _, isSelected ->
                onFilterChange.onFilterChanged(filters)
            })
        }
    }
}
