/*
 * Shows the current filters for one super category as a horizontal list and reports edits to the
 * host, which must implement FilterFragment.OnFilterChange. The presenter is built from two
 * injected interactors, and applySuperCategory asks it to load filters for superCategoryId. The
 * presenter answers through showFilters. The first answer creates the adapter, whose change
 * callback saves the list through the presenter, notifies the host and calls the parent fragment's
 * onResume. Later answers only replace the adapter's items.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.establishments.filters.FilterInteractor
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.inflateView
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.fragment.FilterSummaryPresenter
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.fragment.FilterSummaryView
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FilterAdapter
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import javax.inject.Inject

class FilterSummaryFragment : DeliveryFragment<FilterSummaryPresenter>(), FilterSummaryView {

    @Inject
    lateinit var mFilterInteractor: FilterInteractor
    @Inject
    lateinit var mEstablishmentInteractor: EstablishmentsInteractor

    private var adapter: FilterAdapter? = null
    private var listener: FilterFragment.OnFilterChange? = null
    /**
     * Stays -1 unless arguments are present; a Bundle without the key yields getInt's default of
     * 0.
     */
    private var superCategoryId = -1

    /**
     * Looked up again on every access, so it always targets the current view but fails when no
     * view exists.
     */
    private val mFilterRecycler: RecyclerView
        get() = view?.findViewById<View>(R.id.filter_summary_recycler_view) as RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null container gives a null view.
        return container?.inflateView(R.layout.fragment_filter_summary)
    }

    override fun createPresenter(): FilterSummaryPresenter {
        // Reads lateinit fields, so initComponent must have injected them first.
        return FilterSummaryPresenter(this, mFilterInteractor, mEstablishmentInteractor)
    }

    override fun showFilters(filters: List<FilterItem>, sortType: SortType?) {
        if (adapter == null) {
            // Copied into a mutable list the adapter keeps as its own.
            val initList: MutableList<FilterItem> = ArrayList(filters!!)
            // The callback uses only the changed list; both other arguments are ignored.
            adapter = FilterAdapter(initList, context!!) { list, _, _ ->
                (presenter as FilterSummaryPresenter).updateFilters(list, superCategoryId)
                listener?.onFilterChanged(list)
                // Requires this fragment to be nested in a parent fragment.
                parentFragment!!.onResume()
            }
            mFilterRecycler.adapter = adapter
        } else {
            // Keeps the existing adapter and its scroll state instead of rebuilding it.
            adapter?.updateItems(filters)
        }
    }

    override fun initComponent(diComponent: DiComponent) {
        diComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFilterRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // An adapter kept from an earlier view goes on the new one; later loads update it.
        mFilterRecycler.adapter = adapter
        // Reloads the filters each time a view is created.
        applySuperCategory()
    }

    /**
     * Public so callers can reload after the stored filters change.
     */
    fun applySuperCategory() {
        (presenter as FilterSummaryPresenter).loadCurrentFilters(superCategoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { superCategoryId = it.getInt(argumentKey) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterFragment.OnFilterChange) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFilterChange")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    companion object {
        private var argumentKey = "superCategory"
    }
}
