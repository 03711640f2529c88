/*
 * Implements the favorites client on top of the Retrofit service, which is created once in init.
 * The two fetch methods enqueue a call and turn the outcome into a success flag plus data, and for
 * establishments also a message, then pass these to the caller's callback. The add and remove
 * methods enqueue their POSTs and ignore both success and failure. Every call goes through a
 * BaseCallback built with the injected security and tracking collaborators.
 */
package com.mivirel.android.domiciliosbogota.clients.api.favorites

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor
import com.mivirel.android.domiciliosbogota.model.favorites.FavoriteRequest
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishments
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesEstablishmentsResponse
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesFranchises
import com.mivirel.android.domiciliosbogota.model.favorites.FavoritesFranchisesResponse
import com.mivirel.android.domiciliosbogota.tracking.TrackingService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitFavoritesApi(
        private val securityInteractor: SecurityInteractor,
        private val trackingService: TrackingService,
        retrofit: Retrofit
) : FavoritesApi {

    private val services: FavoritesApiServices

// ===============================================================================================

    init {

        services = retrofit.create(FavoritesApiServices::class.java)

    }

// ===============================================================================================

    override fun fetchFranchises(user: Int, done: (Boolean, List<FavoritesFranchises>?) -> Unit) {

            services.getFavoriteFranchises(user).enqueue(object : BaseCallback<FavoritesFranchisesResponse>(securityInteractor, trackingService) {
                override fun onCallSuccess(call: Call<FavoritesFranchisesResponse>?, response: Response<FavoritesFranchisesResponse>?) {
                    // Success needs three things: a response, a body whose response flag is true,
                    // and a 2xx status. A null body makes the safe call compare null with true,
                    // which is false, so the !! below only runs on a non-null body.
                    if (response != null && response.body()?.response == true && response.isSuccessful) {
                        done(true, response.body()!!.data)
                    } else {
                        done(false, null)
                    }
                }

                override fun onCallFailure(call: Call<FavoritesFranchisesResponse>?, throwable: Throwable?) {
                    // A transport error gives the same false result as a rejected response, and no
                    // detail is passed on.
                    done(false, null)
                }

            })
        }


    override fun fetchEstablishments(userId: Int, gps: String, done: (Boolean , String?, List<FavoritesEstablishments>?) -> Unit)  {

        services.getFavoriteEstablishments(userId, gps)
                .enqueue(object : BaseCallback<FavoritesEstablishmentsResponse>(securityInteractor, trackingService) {
                    override fun onCallSuccess(call: Call<FavoritesEstablishmentsResponse>?, response: Response<FavoritesEstablishmentsResponse>?) {
                        if (response != null && response.body()?.response == true && response.isSuccessful) {
                            done(true, response.body()?.msg,
                                    response.body()?.data)
                        } else {
                            // Unlike fetchFranchises, the failure path still forwards the server
                            // message when a body was parsed, so a request answered with response
                            // false can show its msg. An HTTP error with no parsed body gives a
                            // null message.
                            done(false, response?.body()?.msg, null)
                        }
                    }

                    override fun onCallFailure(call: Call<FavoritesEstablishmentsResponse>?, throwable: Throwable?) {
                        // On a transport failure the exception message takes the place of the
                        // server message, and it may be null.
                        done(false, throwable?.message, null)
                    }

                })
    }

    override fun removeFavorite(request: FavoriteRequest) {

        // The reply is discarded in both callbacks, so a failed removal is not reported to the
        // caller.
        services.removeFavoriteFranchise(request)
                .enqueue(object :BaseCallback<ResponseBody>(securityInteractor, trackingService){
                    override fun onCallSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                    }

                    override fun onCallFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
                    }

                })
    }

    override fun addFavorite(request: FavoriteRequest) {
        // The add call works like removal: both callbacks are empty, so neither success nor
        // failure reaches the caller.
        services.addFavoriteFranchise(request)
                .enqueue(object :BaseCallback<ResponseBody>(securityInteractor, trackingService){
                    override fun onCallSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    }

                    override fun onCallFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
                    }

                })
    }
}
