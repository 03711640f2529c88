/*
 * Implements LocationApi by enqueueing the LocationApiServices calls and turning each response
 * into the matching callback. Both requests are wrapped in a BaseCallback built from the shared
 * security interactor and tracking service, which routes results into onCallSuccess or
 * onCallFailure. A success handler that rejects a response re-enters its own onCallFailure, so
 * callers see one error path for transport and content failures. Accepted bodies are serialized
 * with Gson into a Crashlytics key before the callback runs.
 */
package com.mivirel.android.domiciliosbogota.clients.api.location;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CityInfoDto;
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.location.LocationResponseDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitLocationApi implements LocationApi {


    private final LocationApiServices services;
    private final SecurityInteractor securityInteractor;
    private final TrackingService trackingService;


    /**
     * The given Retrofit instance fixes base URL and converters; create builds the service proxy
     * once per instance.
     */
    public RetrofitLocationApi(SecurityInteractor securityInteractor, TrackingService trackingService, Retrofit retrofit) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        services = retrofit.create(LocationApiServices.class);
    }

    @Override
    public void getCityInfo(final int cityId, final GetCityInfoCallback callback) {
        services.getCity(cityId).enqueue(new BaseCallback<CityInfoDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<CityInfoDto> call, Response<CityInfoDto> response) {
                if (response.isSuccessful()) {
                    // Stores the whole body as JSON under a Crashlytics key so later crash reports
                    // show the last city data; each success overwrites the previous value.
                    Crashlytics.getInstance().core.setString("getCityInformation", new Gson().toJson(response.body()));
                    callback.onSuccess(cityId, response.body());
                } else {
                    // A non-2xx status is passed to the failure handler as a message-less
                    // Throwable, so the callback gets the same kind of error as a network failure.
                    onCallFailure(call, new Throwable());
                }
            }

            @Override
            protected void onCallFailure(Call<CityInfoDto> call, Throwable t) {
                callback.onError(cityId, t);
            }
        });
    }


    @Override
    public void getLocation(LocationRequestDto requestDto, final GetLocationCallback callback) {
        services.getLocation(requestDto.getAddress(), requestDto.getCity(), requestDto.getCounty(), requestDto.getNear(), requestDto.getCountry(), requestDto.getMethod()).enqueue(new BaseCallback<LocationResponseDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<LocationResponseDto> call, Response<LocationResponseDto> response) {
                // Accepts only when the HTTP status is 2xx and the body's own response flag is
                // true; a 2xx reply with the flag false goes to onCallFailure like any other
                // error.
                if (response.isSuccessful() && response.body().isResponse()) {
                    Crashlytics.getInstance().core.setString("getLocationInformation", new Gson().toJson(response.body()));
                    callback.onSuccess(response.body());
                } else {
                    onCallFailure(call, new Throwable());
                }
            }

            @Override
            protected void onCallFailure(Call<LocationResponseDto> call, Throwable t) {
                callback.onError(t);
            }
        });
    }
}
