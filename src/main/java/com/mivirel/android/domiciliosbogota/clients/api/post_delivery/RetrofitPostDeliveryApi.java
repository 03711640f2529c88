/*
 * Implements PostDeliveryApi by enqueueing both poll calls through BaseCallback with the shared
 * security interactor and tracking service. The fetch calls back only when the response passes
 * every check, so a caller receives either the poll list or no call at all. savePoll reports no
 * outcome to its caller.
 */
package com.mivirel.android.domiciliosbogota.clients.api.post_delivery;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollDto;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollToSaveDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitPostDeliveryApi implements PostDeliveryApi {

    private final PostDeliveryServices services;
    private final SecurityInteractor securityInteractor;
    private final TrackingService trackingService;


    /**
     * create builds the service proxy from the given Retrofit, whose base URL the poll paths
     * resolve against.
     */
    public RetrofitPostDeliveryApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        services = retrofit.create(PostDeliveryServices.class);
    }

    @Override
    public void getPollValues(final RequestPollCallback callback) {
        services.getPoll().enqueue(new BaseCallback<PollDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<PollDto> call, Response<PollDto> response) {
                // Three checks run in order: 2xx status, a non-null body, then the body's response
                // flag; the null check precedes getResponse, so an empty body is skipped rather
                // than dereferenced. Only when all three hold is the data list handed to the
                // callback.
                if (response.isSuccessful() && response.body() != null && response.body().getResponse()) {
                    callback.onSuccess(response.body().getData());
                }
            }

            @Override
            protected void onCallFailure(Call<PollDto> call, Throwable t) {

            }
        });
    }

    @Override
    public void savePoll(PollToSaveDto pollToSaveDto) {
        services.savePoll(pollToSaveDto).enqueue(new BaseCallback<ResponseBody>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            protected void onCallFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

}
