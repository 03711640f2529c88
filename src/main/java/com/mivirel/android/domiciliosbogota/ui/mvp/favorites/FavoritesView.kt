/*
 * The favorites screen contract: FavoritesPresenter calls setLoading, then one of showFavorites,
 * showEmptyState or showError, and either list may be null.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.favorites

import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView

interface FavoritesView : DeliveryView {
    fun showFavorites(establishments: List<FavoritesEstablishments>?, franchises: List<FavoritesEstablishments>?)
    fun showEmptyState()
    fun setLoading(loading: Boolean)
    fun showError()
}
