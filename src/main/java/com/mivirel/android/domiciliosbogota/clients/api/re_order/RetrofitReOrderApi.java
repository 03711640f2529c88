/*
 * Implements ReOrderApi on top of Retrofit. The constructor builds the ReOrderServices proxy once,
 * and each request enqueues an asynchronous call wrapped in a BaseCallback that is given the
 * security and tracking collaborators. Results reach the caller's callback, and unsuccessful HTTP
 * responses are turned into errors.
 */
package com.mivirel.android.domiciliosbogota.clients.api.re_order;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponse;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitReOrderApi implements ReOrderApi {


    private final SecurityInteractor securityInteractor;
    private final TrackingService trackingService;
    private final ReOrderServices reOrderServices;

    public RetrofitReOrderApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {

        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        this.reOrderServices = retrofit.create(ReOrderServices.class);
    }

    @Override
    public void requestReOrders(String userId, DeliveryLocation location, RequestOrderRecordCallback callback) {
        // The location is sent as its toString() form in the gps parameter, so whatever
        // DeliveryLocation.toString() produces is what the server receives.
        reOrderServices.getReOrderHistory(userId, location.toString()).enqueue(new BaseCallback<ReOrderResponse>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<ReOrderResponse> call, Response<ReOrderResponse> response) {
                // Only successful (2xx) responses reach onSuccess. Any other status goes through
                // onCallFailure with a generic Throwable, so the caller's onError sees that
                // message but not the HTTP status.
                if (response.isSuccessful())
                    callback.onSuccess(response.body());
                else
                    onCallFailure(call, new Throwable("Problem on response"));
            }

            @Override
            protected void onCallFailure(Call<ReOrderResponse> call, Throwable t) {
                callback.onError(t);
            }

        });
    }
}
