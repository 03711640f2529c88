/*
 * Main-list row for one establishment, keyed by the establishment id as a string. The adapter gets
 * an EstablishmentViewHolder through createViewHolder. bindViewHolder then passes it the
 * establishment, currency, open and favorite flags, plus two lambdas that forward row clicks and
 * favorite toggles to the OnEventPerformed listener.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformed
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.EstablishmentViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

class EstablishmentViewModel(private val establishment: Establishment,
                             private val currency: Currency,
                             private val mEventListener: OnEventPerformed,
                             private val isOpen: Boolean,
                             private val isFavorite: Boolean) : ListItemViewModel(establishment.id.toString()) {

    /**
     * Case-insensitive substring match on the name. For name "Pizza Roma" and constraint "rom",
     * "PIZZA ROMA" contains "ROM", so the row matches; an empty constraint matches every row.
     */
    override fun filter(constraint: String): Boolean {
        return establishment.name.uppercase().contains(constraint.uppercase())
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<*>): RecyclerView.ViewHolder {
        return createHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_establishment_default
    }

    /**
     * The cast assumes the holder came from createHolder; any other holder type throws
     * ClassCastException.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<*>, holder: MainListItemViewHolder, position: Int, payloads: MutableList<Any>?) {
        (holder as EstablishmentViewHolder).bind(establishment, currency, isOpen, isFavorite, createClickCallback(), createFavoriteCallback())
    }

    /**
     * Fresh lambdas are made on each bind; they only delegate to the listener.
     */
    private fun createClickCallback(): (Establishment, View) -> Unit {
        return { establishment: Establishment, view: View -> mEventListener.onEstablishmentClicked(establishment, view) }
    }

    private fun createFavoriteCallback(): (Establishment, Boolean, Int) -> Unit {
        return { establishment: Establishment, add: Boolean, pos: Int -> mEventListener.onEstablishmentToggled(establishment, add, pos) }
    }

    fun createHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return EstablishmentViewHolder(view, adapter)
    }

}
