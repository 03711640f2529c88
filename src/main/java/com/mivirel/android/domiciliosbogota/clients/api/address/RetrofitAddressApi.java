/*
 * Turns each AddressApi call into an asynchronous Retrofit request on AddressApiServices and
 * reports the outcome on the caller's Callback. Each request is wrapped in a BaseCallback built
 * with the shared security and tracking objects, and its onCallSuccess and onCallFailure hooks are
 * overridden here. A reply whose HTTP status is not 2xx takes the same failure path as a transport
 * error, so callers see a single error method per operation.
 */
package com.mivirel.android.domiciliosbogota.clients.api.address;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.address.AddressListDto;
import com.mivirel.android.domiciliosbogota.model.dto.address.ResponseDeleteAddressDto;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts AddressApiServices to AddressApi. Both calls identify the user by its id.
 */
public class RetrofitAddressApi implements AddressApi {
    private final SecurityInteractor security;
    private final TrackingService tracking;
    private final AddressApiServices service;

    public RetrofitAddressApi(final SecurityInteractor security, final TrackingService trackingService, final Retrofit retrofit) {
        this.security = security;
        this.tracking = trackingService;
        // The service proxy is created once here and reused for every call.
        service = retrofit.create(AddressApiServices.class);
    }

    @Override
    public void getAddressList(User user, final Callback callback) {
        service.getAddressList(user.getId()).enqueue(new BaseCallback<AddressListDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<AddressListDto> call, Response<AddressListDto> response) {
                // isSuccessful is true only for 2xx codes; for a 2xx reply without a body, such as
                // 204, the callback gets null.
                if (response.isSuccessful()) {
                    callback.onAddressListReceived(response.body());
                } else {
                    // A 404 or 500, for example, ends in onAddressListError with the message
                    // "Unexpected response code"; the status itself is not passed on.
                    onCallFailure(call, new Throwable("Unexpected response code"));
                }
            }

            @Override
            protected void onCallFailure(Call<AddressListDto> call, Throwable throwable) {
                callback.onAddressListError(throwable);
            }
        });
    }

    @Override
    public void deleteAddress(User user, long addressId, final Callback callback) {
        // The map becomes the request body; the long id is sent as text, so 42 goes as "42".
        Map<String, String> request = new HashMap<>();
        request.put("usuario_id", user.getId());
        request.put("direccion_id", String.valueOf(addressId));
        service.deleteAddress(request).enqueue(new BaseCallback<ResponseDeleteAddressDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<ResponseDeleteAddressDto> call, Response<ResponseDeleteAddressDto> response) {
                if (response.isSuccessful()) {
                    callback.onDeleteAddressResponse(response.body());
                } else {
                    onCallFailure(call, new Throwable("Unexpected response code"));
                }
            }

            @Override
            protected void onCallFailure(Call<ResponseDeleteAddressDto> call, Throwable throwable) {
                callback.onDeleteAddressError(throwable);
            }
        });
    }
}
