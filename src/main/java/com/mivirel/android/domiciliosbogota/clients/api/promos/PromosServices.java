/*
 * Both endpoints hit get_promociones with the location in the gps query parameter. The by-id form
 * adds an id parameter, and Retrofit drops a null id, which sends the same request as getPromos.
 */
package com.mivirel.android.domiciliosbogota.clients.api.promos;

import com.mivirel.android.domiciliosbogota.model.dto.promos.PromosResponseDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PromosServices {

    @GET("get_promociones")
    Call<PromosResponseDto> getPromos(@Query("gps") String userLocation);

    @GET("get_promociones")
    Call<PromosResponseDto> getPromoById(@Query("gps") String userLocation, @Query("id") String id);
}
