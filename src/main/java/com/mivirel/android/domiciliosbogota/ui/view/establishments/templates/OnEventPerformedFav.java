/*
 * Favorites counterpart of the establishment callbacks: a tap carries the row view and a
 * super-category int, and a toggle carries the expanded state and position.
 */
package com.mivirel.android.domiciliosbogota.ui.view.establishments.templates;

import android.view.View;

import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments;

public interface OnEventPerformedFav {
  void onFavoriteClicked(FavoritesEstablishments favoritesEstablishments, View view, int superCategory);
  void onFavoriteToggled(FavoritesEstablishments favoritesEstablishments, boolean expanded, int position);
}
