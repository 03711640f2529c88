/*
 * Retrofit endpoint definitions for the location backend: a city lookup by numeric id and an
 * address lookup, each returning a Call that the caller must enqueue or execute before anything is
 * sent.
 */
package com.mivirel.android.domiciliosbogota.clients.api.location;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationResponseDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationApiServices {


    @GET("get_ciudad")
    Call<CityInfoDto> getCity(@Query("ciudad_id") int cityId);

    /**
     * Parameters marked encoded are placed in the query exactly as given, so callers must pass
     * already-encoded text; near is the only one Retrofit encodes itself.
     */
    @GET("location")
    Call<LocationResponseDto> getLocation(@Query(value = "address", encoded = true) String address,
                                          @Query(value = "city", encoded = true) String city,
                                          @Query(value = "county", encoded = true) String county,
                                          @Query("near") String near,
                                          @Query(value = "country", encoded = true) String country,
                                          @Query(value = "method", encoded = true) String method);
}
