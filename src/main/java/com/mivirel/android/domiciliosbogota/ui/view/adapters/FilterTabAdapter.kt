/*
 * Supplies a two-page pager: page 0 is a FilterFragment built from the given filter items and page
 * 1 a SortFragment built from the given sort type, with tab titles read from the activity's string
 * resources. The adapter keeps its own references to both fragments and updates them in
 * instantiateItem, so refreshFragments clears the filter selection and resets the sort on the
 * instances the pager displays.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.establishment.SortType
import com.mivirel.android.domiciliosbogota.ui.mvp.establishments.filters.activity.FilterPresenter
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.FilterFragment
import com.mivirel.android.domiciliosbogota.ui.view.establishments.filters.activity.SortFragment
import com.mivirel.android.domiciliosbogota.ui.view.viewmodels.filter.FilterItem

class FilterTabAdapter(fm: FragmentManager,
                       private val activity: DeliveryActivity<FilterPresenter>,
                       filters: List<FilterItem>,
                       sort: SortType)
    : FragmentPagerAdapter(fm) {

    /**
     * Both pages are built once here and reused by getItem; instantiateItem swaps in any instances
     * the pager restores, so refreshFragments acts on the pages actually shown.
     */
    private var filterFragment: FilterFragment = FilterFragment.newInstance(filters)
    private var sortFragment: SortFragment = SortFragment.newInstance(sort)

    override fun getItem(position: Int): Fragment {
        // Position 0 is the filter page and 1 the sort page; this order must match getPageTitle.
        return if (position == 0) filterFragment else sortFragment
    }

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment the FragmentManager already holds instead of the
        // one from getItem, so the stored references are replaced with it.
        val fragment = super.instantiateItem(container, position)
        if (fragment is FilterFragment) filterFragment = fragment
        else if (fragment is SortFragment) sortFragment = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) activity.getString(R.string.tab_filter_title)
        else activity.getString(R.string.tab_sort_title)
    }

    fun refreshFragments() {
        filterFragment.clearSelection()
        sortFragment.resetSort()
    }
}
