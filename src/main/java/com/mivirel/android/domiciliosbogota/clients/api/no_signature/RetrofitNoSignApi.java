/*
 * Implements NoSignApi over NoSignApiServices, enqueueing each call with a NoSignCallback built
 * from the tracking service only, with no SecurityInteractor as in the location and poll clients.
 * Each success handler checks the HTTP status and either unwraps the body for the caller's
 * callback or hands a fixed-message DeliveryException to the inherited onFailure. Errors are
 * rewrapped before reaching callers: login and geocoding keep only the original message in a new
 * DeliveryException, while clock sync replaces it with a localized string read through the
 * Context. Successful geocoding input and output are also recorded as Crashlytics keys.
 */
package com.mivirel.android.domiciliosbogota.clients.api.no_signature;

import android.content.Context;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.api.common.NoSignCallback;
import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.common.utils.BackendUrl;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.dto.clock.TimeDifferenceDto;
import com.mivirel.android.domiciliosbogota.model.dto.georeverse.GeoReverseDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginFacebookDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginRequestDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginResponseDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitNoSignApi implements NoSignApi {

    private final String googleGpsPath = "get_google_gps";


    private final NoSignApiServices noSignServices;
    private final TrackingService trackingService;
    /**
     * Read only in syncTime, to load the localized error text.
     */
    private final Context context;

    public RetrofitNoSignApi(Retrofit retrofit, TrackingService trackingService, Context context) {
        noSignServices = retrofit.create(NoSignApiServices.class);
        this.trackingService = trackingService;
        this.context = context;
    }

    @Override
    public void syncTime(long time, final SyncCallback callback) {
        noSignServices.checkStatus(time).enqueue(new NoSignCallback<TimeDifferenceDto>(trackingService) {
            @Override
            protected void onCallSuccess(Call<TimeDifferenceDto> call, Response<TimeDifferenceDto> response) {
                if (response.isSuccessful()) {
                    // Forwards the server's time difference for the submitted timestamp to the
                    // caller.
                    callback.onTimeSynced(response.body().getTimeDifference().intValue());
                } else {
                    // Non-2xx statuses go to the inherited onFailure rather than straight to
                    // onCallFailure, carrying a DeliveryException with a fixed message.
                    onFailure(call, new DeliveryException("An unexpected response was received"));
                }
            }

            @Override
            protected void onCallFailure(Call<TimeDifferenceDto> call, Throwable t) {
                // The original throwable is dropped; the callback always receives the same
                // localized message from resources, whatever the cause.
                callback.onSyncError(new Throwable(context.getString(R.string.problem_with_domicilios)));
            }
        });
    }


    @Override
    public void login(LoginRequestDto loginRequestDto, final LoginCallback callback) {
        noSignServices.login(loginRequestDto).enqueue(new NoSignCallback<LoginResponseDto>(trackingService) {
            @Override
            protected void onCallSuccess(Call<LoginResponseDto> call, Response<LoginResponseDto> response) {
                if (response.isSuccessful()) {
                    // Only the login data inside the response envelope is passed on; the rest of
                    // the body is discarded.
                    callback.onLoginDataReceived(response.body().getLoginData());
                } else {
                    onFailure(call, new DeliveryException("An unexpected response was received"));
                }
            }

            @Override
            protected void onCallFailure(Call<LoginResponseDto> call, Throwable t) {
                // False marks this as the plain login path; only the message of the original
                // failure survives in the new DeliveryException.
                callback.onLoginFailure(new DeliveryException(t.getMessage()), false);
            }
        });
    }

    @Override
    public void loginFacebook(LoginFacebookDto loginFacebookDto, final LoginCallback callback) {
        noSignServices.loginFacebook(loginFacebookDto).enqueue(new NoSignCallback<LoginResponseDto>(trackingService) {
            @Override
            protected void onCallSuccess(Call<LoginResponseDto> call, Response<LoginResponseDto> response) {
                if (response.isSuccessful()) {
                    callback.onLoginDataReceived(response.body().getLoginData());
                } else {
                    onFailure(call, new DeliveryException("An unexpected response was received"));
                }
            }

            @Override
            protected void onCallFailure(Call<LoginResponseDto> call, Throwable t) {
                // True marks the Facebook path so the shared LoginCallback can tell the two kinds
                // of failure apart.
                callback.onLoginFailure(new DeliveryException(t.getMessage()), true);
            }
        });

    }

    @Override
    public void geoReverse(final String commaSeparatedLatLng, boolean useSensors, final LocationApi.GetGeoReverseCallback callback) {
        // The geocoding URL, passed through BackendUrl.of, is given as this call's @Url, while the
        // coordinates and sensor flag become the latlng and sensor query parameters.
        noSignServices.getGeoReverse(BackendUrl.of(NoSignApiServices.GEOCODE_URL), commaSeparatedLatLng, useSensors).enqueue(new NoSignCallback<GeoReverseDto>(trackingService) {
            @Override
            protected void onCallSuccess(Call<GeoReverseDto> call, Response<GeoReverseDto> response) {
                if (response.isSuccessful()) {
                    // Records both the requested coordinates and the JSON response as Crashlytics
                    // keys, overwritten on each successful lookup.
                    Crashlytics.getInstance().core.setString("getAddressGeoreverseInput", commaSeparatedLatLng);
                    Crashlytics.getInstance().core.setString("getAddressGeoreverse", new Gson().toJson(response.body()));
                    callback.onSuccess(response.body());
                } else {
                    onFailure(call, new DeliveryException("An unexpected response was received"));
                }
            }

            @Override
            protected void onCallFailure(Call<GeoReverseDto> call, Throwable t) {
                // Only the failure's message is kept, wrapped in a new DeliveryException before
                // reaching the callback.
                callback.onError(new DeliveryException(t.getMessage()));
            }
        });
    }
}
