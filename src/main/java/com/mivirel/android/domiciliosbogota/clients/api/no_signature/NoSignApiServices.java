/*
 * Retrofit endpoints for the status check, the two login forms and a reverse-geocoding request
 * whose full URL is supplied on each call instead of coming from the base URL.
 */
package com.mivirel.android.domiciliosbogota.clients.api.no_signature;

import com.mivirel.android.domiciliosbogota.model.dto.clock.TimeDifferenceDto;
import com.mivirel.android.domiciliosbogota.model.dto.georeverse.GeoReverseDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginFacebookDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NoSignApiServices {


    /**
     * Sends the caller's timestamp as a query parameter; the reply carries the time difference the
     * client uses for syncing.
     */
    @GET("check_status")
    Call<TimeDifferenceDto> checkStatus(@Query("timestamp") long time);

    @POST("login_facebook")
    Call<LoginResponseDto> loginFacebook(@Body LoginFacebookDto loginFacebookDto);

    @POST("login")
    Call<LoginResponseDto> login(@Body LoginRequestDto loginRequestDto);

    String GEOCODE_URL = "http://maps.googleapis.com/maps/api/geocode/json";

    @GET
    Call<GeoReverseDto> getGeoReverse(@Url String url, @Query("latlng") String commaSeparatedLatLng, @Query("sensor") boolean useSensors);
}
