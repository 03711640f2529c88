/*
 * Retrofit endpoints for reading the poll and posting answers, the latter returning the raw
 * response body unconverted.
 */
package com.mivirel.android.domiciliosbogota.clients.api.post_delivery;

import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollToSaveDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PostDeliveryServices {

    @GET("get_encuesta")
    Call<PollDto> getPoll();

    /**
     * Sends the poll DTO as the request body, with a form-encoded content type declared in the
     * header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guardar_encuesta")
    Call<ResponseBody> savePoll(@Body PollToSaveDto pollToSaveDto);
}
