/*
 * Retrofit endpoint declarations for the profile and credit calls. Retrofit builds the
 * implementation at runtime from these annotations, and the paths are relative to the base URL of
 * the Retrofit instance that creates it.
 */
package com.mivirel.android.domiciliosbogota.clients.api.profile;

import com.mivirel.android.domiciliosbogota.model.dto.common.BaseResponse;
import com.mivirel.android.domiciliosbogota.model.dto.credits.CurrentCreditsInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.credits.MovementHistoricDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.CreateUserRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.UserPasswordRecoveryRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.profile.UserUpdateResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileServices {

    /**
     * The three POST calls declare a form-encoded content type, but the DTO body is written by
     * whichever converter the Retrofit instance carries, so the two must agree for the server to
     * parse it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("actualizar_usuario")
    Call<UserUpdateResponseDto> updateUser(@Body UserUpdateRequestDto request);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("recordar_password")
    Call<BaseResponse> recoverPassword(@Body UserPasswordRecoveryRequestDto request);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("registrar_usuario")
    Call<LoginDataDto> registerUser(@Body CreateUserRequestDto request);

    /**
     * Sends the id as the usuario_id query parameter; for example, id "42" requests
     * get_historial_credito?usuario_id=42.
     */
    @GET("get_historial_credito")
    Call<MovementHistoricDto> getCreditsHistory(@Query("usuario_id") String id);

    @GET("get_info_credito")
    Call<CurrentCreditsInfoDto> getCreditsInfo(@Query("usuario_id") String id);

}
