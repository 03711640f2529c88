/*
 * Describes the favorites endpoints for Retrofit. Two GETs send the user id, and for
 * establishments also a gps string, as query parameters and parse typed responses. Two
 * form-encoded POSTs send a FavoriteRequest body and return the raw ResponseBody.
 */
package com.mivirel.android.domiciliosbogota.clients.api.favorites

import com.mivirel.android.domiciliosbogota.model.favorites.FavoriteRequest
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishmentsResponse
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesFranchisesResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoritesApiServices {

    companion object

    @GET("get_franquicias_favoritas")
    fun getFavoriteFranchises(@Query("usuario_id") userId:Int): Call<FavoritesFranchisesResponse>

    @GET("detalle_franquicias_favoritas")
    fun getFavoriteEstablishments(@Query("usuario_id") userId: Int,
                                  @Query("gps") gps: String):  Call<FavoritesEstablishmentsResponse>

    /**
     * Remove and add return ResponseBody, so their replies are not parsed into a model.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("eliminar_franquicia_favorita")
    fun removeFavoriteFranchise(@Body request:FavoriteRequest): Call<ResponseBody>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("agregar_franquicia_favorita")
    fun addFavoriteFranchise(@Body request:FavoriteRequest): Call<ResponseBody>
}
