/*
 * Adapts one establishment into a premium row of a FlexibleAdapter list. The adapter inflates the
 * layout from getLayoutRes and gets a PremiumViewHolder from createViewHolder. It then calls
 * bindViewHolder, which hands the holder the establishment, currency, favorites flag and two
 * callbacks. Those callbacks forward row clicks and favorite toggles to the event listener. filter
 * decides whether the row survives a text search.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.establishment.Establishment
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformed
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.PremiumViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class PremiumViewModel(
    private val establishment: Establishment,
    private val currency: Currency,
    private val mEventListener: OnEventPerformed,
    private val favoritesEnabled: Boolean
) : ListItemViewModel(establishment.id.toString()) {

    /**
     * Throws if the adapter passes a null view or adapter. The holder returned here is the one
     * bindViewHolder later casts.
     */
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<*>?): RecyclerView.ViewHolder {
        return newViewHolder(view!!, adapter!!)
    }

    /**
     * Relies on createViewHolder having produced a PremiumViewHolder, since any other holder type
     * makes the cast throw. New callback lambdas are built on every bind.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<out IFlexible<*>>?,
        holder: MainListItemViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (holder as PremiumViewHolder).bind(establishment, currency, createEstablishmentCallback(), createFavoriteCallback(), favoritesEnabled)
    }

    private fun createEstablishmentCallback() = {
        establishment: Establishment, view: View ->
            mEventListener.onEstablishmentClicked(establishment, view)
    }

    private fun createFavoriteCallback() = {
        establishment: Establishment, favorite: Boolean, position: Int ->
            mEventListener.onEstablishmentToggled(establishment, favorite, position)
    }

    fun newViewHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return PremiumViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_establishment_premium
    }

    /**
     * Matches a substring of the name while ignoring case: constraint "pizza" matches "La
     * Pizzeria", and an empty constraint matches every establishment.
     */
    override fun filter(constraint: String): Boolean {
        return establishment.name.uppercase().contains(constraint.uppercase())
    }

}
