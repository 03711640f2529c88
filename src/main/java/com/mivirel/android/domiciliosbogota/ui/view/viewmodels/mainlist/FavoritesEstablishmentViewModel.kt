/*
 * Main-list row for a favorite entry, keyed by its franchiseId and drawn on the default
 * establishment layout. createViewHolder builds a FavoritesViewHolder. bindViewHolder passes it
 * the favorites data, currency and two callbacks that forward clicks and favorite toggles, each
 * with the row position, to the OnEventPerformedFav listener. filter returns false, so this row
 * never matches a search.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewmodels.mainlist

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.model.common.Currency
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.ui.view.establishments.templates.OnEventPerformedFav
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.FavoritesViewHolder
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.MainListItemViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class FavoritesEstablishmentViewModel(private val favorites: FavoritesEstablishments,
                                      private val currency: Currency,
                                      private val mEventListener: OnEventPerformedFav)
    : ListItemViewModel(favorites.franchiseId) {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<*>): RecyclerView.ViewHolder {
        return createHolder(view, adapter)
    }

    override fun filter(constraint: String?): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_establishment_default
    }

    /**
     * The cast requires a FavoritesViewHolder, which createHolder provides; any other holder
     * throws ClassCastException.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<out IFlexible<*>>?, holder: MainListItemViewHolder?, position: Int, payloads: MutableList<Any>?) {
        (holder as FavoritesViewHolder).bind(favorites, currency, createClickCallback(), createFavoriteCallback())
    }

    /**
     * Unlike the establishment row, the click callback also carries the position. The listener is
     * read through getEventListener when the callback runs.
     */
    private fun createClickCallback(): (FavoritesEstablishments, View, Int) -> Unit {
        return { favorite: FavoritesEstablishments, view: View, pos: Int -> getEventListener().onFavoriteClicked(favorite, view, pos) }
    }

    private fun createFavoriteCallback(): (FavoritesEstablishments, Boolean, Int) -> Unit {
        return { favorite: FavoritesEstablishments, add: Boolean, pos: Int -> getEventListener().onFavoriteToggled(favorite, add, pos) }
    }

    fun createHolder(view: View, adapter: FlexibleAdapter<*>): MainListItemViewHolder {
        return FavoritesViewHolder(view, adapter)
    }

    fun getEventListener(): OnEventPerformedFav {
        return mEventListener
    }

}
