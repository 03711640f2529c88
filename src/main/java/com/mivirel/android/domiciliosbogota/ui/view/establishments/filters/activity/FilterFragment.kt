/*
 * Fragment that shows a list of filter items with sticky headers and reports the selected items to
 * its host activity. newInstance puts the filters into the arguments as a serialized list.
 * onCreate collects the items already selected, and onViewCreated gives the adapter a copy and
 * reports that initial selection if there is one. Each toggle adds or removes an item and notifies
 * the host. clearSelection deselects every FilterValue and notifies the host with an empty list.
 * The host must implement OnFilterChange, or attaching throws.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.inflateView
import com.mivirel.android.domiciliosbogota.ui.view.adapters.FilterAdapter
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.extras.StickyHeaderLayoutManager
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterValue

import java.io.Serializable

class FilterFragment : Fragment(), StickyHeaderHandler {
    private var listener: OnFilterChange? = null
    private var items: List<FilterItem> = ArrayList()
    /**
     * Looked up in the activity's view hierarchy rather than in the fragment's own view, so the
     * activity must be attached and contain this id.
     */
    private val recyclerView: RecyclerView by lazy { activity!!.findViewById<View>(R.id.filters_recycler_view) as RecyclerView }
    private var initialFilters: List<FilterItem>? = null
    /**
     * Selected items in the order they were selected; this same list object is handed to the
     * listener.
     */
    private var selectedFilters: MutableList<FilterItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // An unchecked cast of the list that newInstance stored under filtersTag.
            initialFilters = arguments!!.getSerializable(filtersTag) as MutableList<FilterItem>
            // Pre-selected items seed the selection; for example, five items of which two are
            // selected give a two-element list.
            initialFilters?.forEach { if (it.isSelected) selectedFilters.add(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when there is no container.
        return container?.inflateView(R.layout.fragment_filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = StickyHeaderLayoutManager(context, this)
        layoutManager.elevateHeaders(1)
        recyclerView.layoutManager = layoutManager
        val itemsCopy = ArrayList<FilterItem>()
        // initialFilters is set only when the arguments from newInstance are present; otherwise
        // this throws.
        itemsCopy.addAll(initialFilters!!)
        // The sticky header handler and the adapter share this copy, so headers are computed from
        // the rows actually shown.
        items = itemsCopy
        recyclerView.adapter = FilterAdapter(itemsCopy, context!!, createItemSelectedHandler())
        recyclerView.itemAnimator = null
        // A non-empty initial selection is reported at once, which makes the host set
        // filtersChanged and show its apply button.
        if (selectedFilters.size > 0) {
            notifyListener()
        }
    }

    private fun createItemSelectedHandler(): (List<FilterItem>, FilterItem, Boolean) -> Unit {
        // The adapter's list argument is ignored; only the toggled item and its checked state are
        // used.
        return { _: List<FilterItem>, filter: FilterItem, _checked: Boolean ->
            if (_checked) {
                selectedFilters.add(filter)
            } else {
                // Removes the first element equal to the item, and does nothing if no element
                // matches.
                selectedFilters.remove(filter)
            }
            notifyListener()
        }
    }

    //*****************StickyHeaders****************
    override fun getAdapterData(): List<*> {
        return items
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Anything that does not implement OnFilterChange makes attach throw a RuntimeException.
        if (context is OnFilterChange)
            listener = context as OnFilterChange?
        else
            throw RuntimeException(context.toString() + " must implement OnSortChanged")
    }

    override fun onDetach() {
        super.onDetach()
        // Once detached, notifyListener does nothing until the fragment is attached again.
        listener = null
    }

    interface OnFilterChange {
        fun onFilterChanged(filters: List<FilterItem>)
    }

    companion object {
        private var filtersTag = "Filters"

        fun newInstance(mFilters: List<FilterItem>): FilterFragment {
            val fragment = FilterFragment()
            val arguments = Bundle()
            // The passed list must actually be Serializable, such as an ArrayList, or this cast
            // throws.
            arguments.putSerializable(filtersTag, mFilters as Serializable)
            fragment.arguments = arguments
            return fragment
        }

        fun getFiltersTag(): String {
            return filtersTag
        }
    }

    fun clearSelection() {
        selectedFilters.forEach {
            // Only FilterValue items have their flag reset; other selected items keep isSelected.
            if (it is FilterValue) it.isSelected = false
        }
        // Replaced with a new list, so the host receives a different, empty list rather than a
        // cleared copy of the old one.
        selectedFilters = ArrayList()
        val recyclerAdapter = recyclerView.adapter
        // Rebinds every row so the cleared flags show; does nothing when no adapter is set.
        recyclerAdapter?.notifyDataSetChanged()
        notifyListener()
    }

    private fun notifyListener() {
        // When no listener is attached, the change is not reported.
        listener?.onFilterChanged(selectedFilters)
    }

}
