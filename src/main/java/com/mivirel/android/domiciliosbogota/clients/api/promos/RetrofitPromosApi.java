/*
 * Implements PromosApi with a Retrofit PromosServices proxy, encoding the delivery location as its
 * toString text in the gps query parameter. Each request is queued with an anonymous BaseCallback
 * built from the stored security and tracking collaborators. A 2xx reply hands the body to the
 * caller's callback. An error status is replaced by a generic throwable and sent through
 * onCallFailure, so the caller sees network failures and bad statuses through the same error
 * method.
 */
package com.mivirel.android.domiciliosbogota.clients.api.promos;

import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.promos.PromosResponseDto;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitPromosApi implements PromosApi {
    private final SecurityInteractor security;
    private final TrackingService tracking;
    private final PromosServices service;

    public RetrofitPromosApi(final SecurityInteractor security, final TrackingService trackingService, final Retrofit retrofit) {
        super();
        this.security = security;
        this.tracking = trackingService;
        service = retrofit.create(PromosServices.class);
    }

    @Override
    public void getPromos(DeliveryLocation deliveryLocation, final GetPromosCallback callback) {
        // Despite the annotation on the interface, a null location is handled here: the caller
        // gets onNoLocation, the event is logged to Crashlytics as a non-fatal, and no request is
        // sent.
        if (deliveryLocation == null) {
            callback.onNoLocation();
            Crashlytics.logException(new Throwable("Promotions no gps"));
        } else {
            String gpsPacket = deliveryLocation.toString();
            service.getPromos(gpsPacket).enqueue(new BaseCallback<PromosResponseDto>(security, tracking) {
                @Override
                protected void onCallSuccess(Call<PromosResponseDto> call, Response<PromosResponseDto> response) {
                    if (response.isSuccessful()) {
                        callback.onPromosLoaded(response.body());
                    } else {
                        // The status code is not kept, so a 404 and a 500 both reach onPromosError
                        // with the same message.
                        onCallFailure(call, new Throwable("Unexpected response code"));
                    }
                }

                @Override
                protected void onCallFailure(Call<PromosResponseDto> call, Throwable throwable) {
                    callback.onPromosError(throwable);
                }
            });
        }
    }

    @Override
    public void getSinglePromo(String id, @NonNull DeliveryLocation location, final GetSinglePromoCallback callback) {
        // Unlike getPromos, there is no null check here, so location must be non-null before this
        // is called.
        String gpsPacket = location.toString();
        service.getPromoById(gpsPacket, id).enqueue(new BaseCallback<PromosResponseDto>(security, tracking) {
            @Override
            protected void onCallSuccess(Call<PromosResponseDto> call, Response<PromosResponseDto> response) {
                if (response.isSuccessful()) {
                    callback.onPromoLoaded(response.body());
                } else {
                    onCallFailure(call, new Throwable("Unexpected response code"));
                }
            }

            @Override
            protected void onCallFailure(Call<PromosResponseDto> call, Throwable throwable) {
                callback.onPromoError(throwable);
            }
        });
    }
}
