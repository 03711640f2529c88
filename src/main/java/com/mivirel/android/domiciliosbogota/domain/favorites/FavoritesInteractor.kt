/*
 * Contract for a user's favorites: loading and reading franchise ids, adding and removing them,
 * fetching favorite establishments as two lists through a callback, and clearing.
 */
package com.mivirel.android.domiciliosbogota.domain.favorites

import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments

interface FavoritesInteractor {

   fun loadFavoriteFranchises(userId: String)

   fun getFranchiseIds(): List<String>?

   fun addFavorite(franchiseId: String)

   fun removeFavorite(franchiseId: String)

   fun loadFavoriteEstablishments(
      callback: (Boolean, String?, List<FavoritesEstablishments>?, List<FavoritesEstablishments>?) -> Unit
   )

   fun clearFavorites()
}
