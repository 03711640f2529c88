/*
 * Declares the promotion lookups, each keyed on the user's delivery location and answered
 * asynchronously through a nested callback.
 */
package com.mivirel.android.domiciliosbogota.clients.api.promos;

import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.dto.promos.PromosResponseDto;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;

public interface PromosApi {
    void getPromos(@NonNull DeliveryLocation deliveryLocation, GetPromosCallback callback);
    void getSinglePromo(String id, @NonNull DeliveryLocation location, GetSinglePromoCallback callback);

    interface GetPromosCallback {
        /**
         * Called instead of sending a request when no location is available; RetrofitPromosApi
         * does this when getPromos receives null.
         */
        void onNoLocation();
        void onPromosLoaded(PromosResponseDto response);
        void onPromosError(Throwable throwable);
    }

    interface GetSinglePromoCallback {
        void onPromoLoaded(PromosResponseDto response);
        void onPromoError(Throwable throwable);
    }
}
