/*
 * Wraps a nullable list of promos as a single row of the main list. The row is shown by a
 * PromoRowViewHolder, which gets the row callback when it is created and the whole model when it
 * is bound, so it can read promos and isEnabled from it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.promos.Promo
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.PromoRowViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

class PromoRowViewModel(val promos: List<Promo>?,
                        private val promoRowCallback : PromoRowViewHolder.PromoRowCallback,
                        val isEnabled: Boolean) : ListItemViewModel("promo") {
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<*>?): RecyclerView.ViewHolder {
        return createPromoRowViewHolder(view!!, adapter!!)
    }

    fun createPromoRowViewHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return PromoRowViewHolder(view, adapter, promoRowCallback)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_promos
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<*>, holder: MainListItemViewHolder, position: Int, payloads: MutableList<Any>?) {
        (holder as PromoRowViewHolder).bind(this)
    }

    /**
     * Returns false for every constraint, so while a text filter is active this row never counts
     * as a match.
     */
    override fun filter(constraint: String?): Boolean {
        return false
    }
}
