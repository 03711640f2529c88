/*
 * Declares the favorites client, which fetches favorite franchises or establishments with results
 * delivered through callbacks and adds or removes a favorite without reporting any outcome.
 */
package com.mivirel.android.domiciliosbogota.clients.api.favorites

import com.mivirel.android.domiciliosbogota.model.favorites.FavoriteRequest
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesFranchises

interface FavoritesApi {

    fun fetchFranchises(user:Int , done: (Boolean, List<FavoritesFranchises>?) -> Unit)
    /**
     * Neither remove nor add takes a callback, so callers get no result from these calls.
     */
    fun removeFavorite(request: FavoriteRequest)
    fun addFavorite(request: FavoriteRequest)
    fun fetchEstablishments(userId: Int, gps: String, done: (Boolean, String?, List<FavoritesEstablishments>?) -> Unit)

}
