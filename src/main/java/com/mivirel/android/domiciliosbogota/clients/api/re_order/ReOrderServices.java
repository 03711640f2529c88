/*
 * Retrofit service definition with one GET endpoint: the user id and the location string are sent
 * as query parameters, and the reply is parsed into a ReOrderResponse.
 */
package com.mivirel.android.domiciliosbogota.clients.api.re_order;

import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReOrderServices {

    @GET("get_historial_pedidos")
    Call<ReOrderResponse> getReOrderHistory(@Query("usuario_id") String userId, @Query("gps") String userLocationData);
}
