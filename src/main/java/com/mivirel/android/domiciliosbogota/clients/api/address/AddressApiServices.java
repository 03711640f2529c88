package com.mivirel.android.domiciliosbogota.clients.api.address;

import com.mivirel.android.domiciliosbogota.model.dto.address.AddressListDto;
import com.mivirel.android.domiciliosbogota.model.dto.address.ResponseDeleteAddressDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Paths are relative to the base URL of the Retrofit instance that
 * creates this service.
 */
public interface AddressApiServices {

    @GET("get_direcciones")
    Call<AddressListDto> getAddressList(@Query("usuario_id") String userId);

    /**
     * The body holds usuario_id and direccion_id; it is sent as a form, like the other flat POSTs.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("eliminar_direccion")
    Call<ResponseDeleteAddressDto> deleteAddress(@Body Map<String, String> request);
}
