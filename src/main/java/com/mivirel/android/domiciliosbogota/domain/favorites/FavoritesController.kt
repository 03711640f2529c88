/*
 * Keeps the user's favorite franchise ids in memory, mirrors them to a persisted favorites state,
 * and sends add and remove requests to the favorites API. Lazily provided session, location and
 * establishment interactors supply the user id, the delivery city and the per-establishment
 * favorite flags. Favorite establishments are fetched, their category names merged into one text,
 * and then split into an open-and-covered list and a list of the rest for the caller.
 */
package com.mivirel.android.domiciliosbogota.domain.favorites

import com.mivirel.android.domiciliosbogota.clients.api.favorites.FavoritesApi
import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication
import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor
import com.mivirel.android.domiciliosbogota.model.favorites.FavoriteRequest
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesFranchises
import dagger.Lazy
import org.apache.commons.lang3.StringUtils

class FavoritesController(
      context: DeliveryApplication,
      private val mFavoritesApi: FavoritesApi,
      private val favoritesManager: FavoritesManager
) : FavoritesInteractor {

   /**
    * Cached favorite ids. Null means not loaded or cleared, and getFranchiseIds then falls back to
    * the persisted state; once non-null, that fallback is skipped.
    */
   private var franchiseIds: MutableList<String>? = null

   init {
      // Member injection is expected to fill the lateinit interactors below, which add, remove and
      // establishment loading read.
      context.diComponent.inject(this)
   }

   lateinit var mSessionInteractor: Lazy<SessionInteractor>
   lateinit var mLocationInteractor: Lazy<LocationInteractor>
   lateinit var mEstablishmentInteractor: Lazy<EstablishmentsInteractor>

   override fun addFavorite(franchiseId: String) {
      // Creating an empty list here means later getFranchiseIds calls return this list instead of
      // reading the persisted state.
      if (franchiseIds == null) {
         franchiseIds = mutableListOf()
      }

      // The establishment flag is set and the request sent before the cache changes. The id is
      // appended without a duplicate check.
      mEstablishmentInteractor.get().setFavorite(franchiseId, true)
      mFavoritesApi.addFavorite(buildFavoriteRequest(franchiseId))
      franchiseIds?.add(franchiseId)
   }

   override fun removeFavorite(franchiseId: String) {
      if (franchiseIds == null) {
         franchiseIds = mutableListOf()
      }

      mEstablishmentInteractor.get().setFavorite(franchiseId, false)
      mFavoritesApi.removeFavorite(buildFavoriteRequest(franchiseId))
      // remove drops only the first matching occurrence.
      franchiseIds?.remove(franchiseId)
   }

   private fun buildFavoriteRequest(franchiseId: String): FavoriteRequest =
         FavoriteRequest(mSessionInteractor.get().user.id.toInt(), franchiseId.toInt())

   override fun loadFavoriteFranchises(userId: String) {
      val favoritesCallback: (Boolean, List<FavoritesFranchises>?) -> Unit = { result, favorites ->
         if (result) {
            // On success the cache is replaced, becoming null if the API gave no list, and the
            // same ids are persisted. On failure, cache and storage stay as they were.
            franchiseIds = favorites?.map { it.franchiseId }?.toMutableList()

            favoritesManager.setState(
                  FavoritesManager.FavoritesEstate(franchiseIds))
         }
      }
      mFavoritesApi.fetchFranchises(
            userId.toInt(),
            favoritesCallback
      )
   }

   override fun loadFavoriteEstablishments(
         callback: (Boolean, String?, List<FavoritesEstablishments>?, List<FavoritesEstablishments>?) -> Unit
   ) {
      val userId = mSessionInteractor.get().user.id.toInt()
      // The delivery location's toString() is sent as the city.
      val city = mLocationInteractor.get().deliveryLocation.toString()
      val result = { result: Boolean, message: String?, fetched: List<FavoritesEstablishments>? ->
         val establishments = fetched?.toMutableList()
         val coveredList: List<FavoritesEstablishments>?
         val nonCoveredList: List<FavoritesEstablishments>?
         if (result) {
            // The first entry may be a placeholder without franchise
            if (establishments?.size!! > 0 && establishments[0].franchiseId == null) {
               establishments.removeAt(0)
            }
            joinCategories(establishments)
            coveredList = filterEstablishmentList(
                  establishments,
                  true
            )
            nonCoveredList = filterEstablishmentList(
                  establishments,
                  false
            )

            // Both lists are passed as fresh mutable copies.
            callback.invoke(
                  true,
                  message,
                  coveredList?.toMutableList(),
                  nonCoveredList?.toMutableList()
            )
         } else {
            // On failure the message is still forwarded, with null lists.
            callback.invoke(
                  false,
                  message,
                  null,
                  null
            )
         }
      }

      mFavoritesApi.fetchEstablishments(userId, city, result)
   }

   private fun joinCategories(establishments: List<FavoritesEstablishments>?) {
      establishments?.forEach {
         val categories = HashSet<String>()
         // The HashSet drops repeated names but does not keep their order. For example, Pizza,
         // Pizza and Bebidas becomes Pizza and Bebidas, joined by a comma in either order.
         it.categoryList?.forEach { item -> categories += item.name }
         it.concatCategories = StringUtils.join(categories, ", ")
      }
   }

   private fun filterEstablishmentList(
         establishments: List<FavoritesEstablishments>?,
         covered: Boolean
   ): List<FavoritesEstablishments>? =
         establishments?.filterTo(mutableListOf()) {
            // The two predicates are complements, so every establishment lands in exactly one
            // list. Open but uncovered, or closed, goes to the non-covered list.
            if (covered) it.isOpen && it.isCovered
            else !it.isOpen || !it.isCovered
         }

   override fun getFranchiseIds(): List<String>? {
      @Suppress("UNCHECKED_CAST")
      franchiseIds =
            franchiseIds ?: (favoritesManager.state as FavoritesManager.FavoritesEstate).getFranchisesList()?.toMutableList()
      return franchiseIds
   }

   override fun clearFavorites() {
      // Nulling the cache makes the next getFranchiseIds read the cleared persisted state.
      franchiseIds = null
      favoritesManager.clear()
   }
}
