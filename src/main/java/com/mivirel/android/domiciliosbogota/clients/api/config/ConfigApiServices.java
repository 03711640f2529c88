/*
 * Describes the configuration endpoints for Retrofit, which builds the implementation from these
 * annotations. Each path is resolved against the base URL of the Retrofit instance, and each
 * @Query argument is appended as a URL parameter. Every method returns an unexecuted Call that the
 * caller must enqueue or execute.
 */
package com.mivirel.android.domiciliosbogota.clients.api.config;

import com.mivirel.android.domiciliosbogota.model.common.FeaturesResponseDataDto;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.BrandingResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsAndConditionsAcceptedDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConfigApiServices {

    @GET("cargar_app")
    Call<InitDataDto> getInitData(@Query("gps") String gps);

    @GET("get_brandings")
    Call<BrandingResponseDto> getBrandings(@Query("app_version") String app_version,
                                           @Query("app_name") String app_name);

    /**
     * Two methods share the terminos_y_condiciones path. This POST sends the serialized DTO as an
     * acceptance, and the GET below reads the terms for a usuario_id.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("terminos_y_condiciones")
    Call<TermConditionsDto> acceptTerms(@Body TermsAndConditionsAcceptedDto termDto);

    @GET("terminos_y_condiciones")
    Call<TermsConditiosResponseDto> getTermsConditions(@Query("usuario_id") String userId);

    @GET("get_version")
    Call<VersionResponse> getVersion(@Query("app") String app);

    @GET("get_funcionalidades")
    Call<FeaturesResponseDataDto> getFeatures(@Query("app") String app, @Query("app_version") String appVersion);



}
