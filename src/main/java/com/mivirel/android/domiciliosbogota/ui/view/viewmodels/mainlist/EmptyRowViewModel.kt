/*
 * Main-list row that shows the empty header layout. It has a null id, binds no data and is
 * rejected by every filter constraint.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class EmptyRowViewModel protected constructor() : ListItemViewModel(null) {

    /**
     * Returning false means the row matches no search text.
     */
    override fun filter(constraint: String?): Boolean {
        return false
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<*>?): RecyclerView.ViewHolder {
        return createHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_empty_header
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<out IFlexible<*>>?, holder: MainListItemViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // The empty row has no data to bind
    }

    /**
     * Both arguments must be non-null: view!! throws on a null view, and casting a null adapter to
     * the non-null type also throws.
     */
    fun createHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?): MainListItemViewHolder {
        return MainListItemViewHolder(view!!, adapter as FlexibleAdapter<*>)
    }
}
