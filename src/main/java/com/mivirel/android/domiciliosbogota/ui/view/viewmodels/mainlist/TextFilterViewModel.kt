/*
 * Represents the text filter control as an item of the main list. The adapter creates a
 * TextFilterViewHolder and, on each bind, passes it this model, the payloads and the filter
 * listener. This lets the holder read filterComponent and report filter changes.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.FilterViewModel
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnFilterChangedListener
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.TextFilterViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class TextFilterViewModel(
        val filterComponent: FilterViewModel,
        val filterListener: OnFilterChangedListener) : ListItemViewModel("text_filter") {
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<*>?):
            RecyclerView.ViewHolder {
        return createTextFilterViewHolder(view!!, adapter!!)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_regular_filter
    }

    /**
     * Casts without checking, so a holder not created by createTextFilterViewHolder makes it
     * throw. Payloads are passed on so the holder can react to partial rebinds.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<out IFlexible<*>>?, holder: MainListItemViewHolder?, position: Int, payloads: MutableList<Any>?) {
        (holder as TextFilterViewHolder).bind(this, payloads, filterListener)
    }

    open fun createTextFilterViewHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return TextFilterViewHolder(view, adapter)
    }

    /**
     * Returns true for every constraint, so the filter control stays in the list while the list is
     * being filtered.
     */
    override fun filter(constraint: String?): Boolean {
        return true;
    }

}
