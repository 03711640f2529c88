/*
 * Implements the configuration operations over Retrofit. The constructor builds a
 * ConfigApiServices proxy once. Each method then creates a Call, enqueues it and adapts the
 * outcome to the caller's callback. Every request is wrapped in a BaseCallback built with the
 * shared SecurityInteractor and TrackingService, and the subclasses supply only onCallSuccess and
 * onCallFailure. The methods differ in how strictly they judge success: some require a 2xx status,
 * one requires a non-null body, and some forward the body without any check.
 */
package com.mivirel.android.domiciliosbogota.clients.api.config;

import com.mivirel.android.domiciliosbogota.clients.api.common.BaseCallback;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.model.common.FeaturesResponseDataDto;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.BrandingResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsAndConditionsAcceptedDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitConfigApi implements ConfigApi {

    /**
     * Created once from the Retrofit instance given to the constructor and reused by every request
     * method.
     */
    private final ConfigApiServices services;
    private final SecurityInteractor securityInteractor;
    private final TrackingService trackingService;

    public RetrofitConfigApi(SecurityInteractor securityInteractor, TrackingService trackingService,
                             Retrofit retrofit) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;

        // Retrofit generates the implementation of the annotated interface here, so each later
        // method only has to build a Call.
        services = retrofit.create(ConfigApiServices.class);
    }

    @Override
    public void getInitData(final String gps, final InitDataCallback callback) {
        Call<InitDataDto> initDataCall = services.getInitData(gps);
        initDataCall.enqueue(new BaseCallback<InitDataDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<InitDataDto> call, Response<InitDataDto> response) {
                if (response.isSuccessful()) {
                    // Stores the response body as JSON under the Crashlytics key getInitialData
                    // before any other handling, so later crash reports carry the last init data
                    // received.
                    Crashlytics.getInstance().core.setString("getInitialData", new Gson().toJson(response.body()));
                    InitDataDto dtoResponse = response.body();
                    if (dtoResponse != null) {
                        // Records whether the request carried a location: a gps of "4.61,-74.08"
                        // gives true and an empty string gives false. The null check skips this
                        // step for a 2xx response without a body, which is still passed on as
                        // null.
                        dtoResponse.setUsedGps(!gps.equalsIgnoreCase(""));
                    }
                    callback.onInitDataReceived(dtoResponse);
                } else {
                    // A non-2xx status does not pass the server body along; the caller gets a
                    // generic DeliveryException instead.
                    callback.onInitDataError(new DeliveryException("Initial data couldn't be loaded"));
                }
            }

            @Override
            public void onCallFailure(Call<InitDataDto> call, Throwable throwable) {
                // Transport or conversion failures reach the caller unchanged, unlike
                // getVersionApp, which rewraps them.
                callback.onInitDataError(throwable);
            }
        });
    }

    @Override
    public void loadBrandingCampaign(final BrandingCampaignCallback callback) {
        // The app version and app name query values are fixed literals, so nothing from the caller
        // changes which branding list is requested.
        Call<BrandingResponseDto> brandingsCall = services.getBrandings("3.2.19", "android_ecuador_api4");
        brandingsCall.enqueue(new BaseCallback<BrandingResponseDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<BrandingResponseDto> call, Response<BrandingResponseDto> response) {
                // Only a 2xx status counts as success; the body, which may be null, is then handed
                // to onResponse.
                if (response != null && response.isSuccessful()) {
                    callback.onResponse(response.body());
                } else {
                    callback.onError(new DeliveryException("Unable to retrieve branding campaigns response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<BrandingResponseDto> call, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void getVersionApp(String app, final VersionAppResponseCallback callback) {
        Call<VersionResponse> call = services.getVersion(app);
        call.enqueue(new BaseCallback<VersionResponse>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<VersionResponse> call, Response<VersionResponse> response) {
                // No status check is made: whatever body the response holds, including null, goes
                // straight to onVersionResponse.
                callback.onVersionResponse(response.body());
            }

            @Override
            protected void onCallFailure(Call<VersionResponse> call, Throwable throwable) {
                // Only the failure's message is kept; the original exception type and stack trace
                // are replaced by a new DeliveryException.
                callback.onVersionError(new DeliveryException(throwable.getMessage()));
            }
        });
    }

    @Override
    public void fetchFeatures(String app, String v, final FeaturesCallback callback) {
        Call<FeaturesResponseDataDto> call = services.getFeatures(app, v);
        call.enqueue(new BaseCallback<FeaturesResponseDataDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<FeaturesResponseDataDto> call, Response<FeaturesResponseDataDto> response) {
                // Success here depends on a non-null body rather than isSuccessful. Because
                // Retrofit returns a null body for error responses, those go to onError. getData
                // may still be null.
                if (response != null && response.body() != null) {
                    callback.onFeaturesSuccess(response.body().getData());
                } else {
                    callback.onError(new DeliveryException("Unable to retrieve branding campaigns response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<FeaturesResponseDataDto> call, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void requestTerms(String userId, final TermsCallbackData termsCallback) {
        Call<TermsConditiosResponseDto> call = services.getTermsConditions(userId);
        call.enqueue(new BaseCallback<TermsConditiosResponseDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<TermsConditiosResponseDto> call, Response<TermsConditiosResponseDto> response) {
                // The body is forwarded without a status or null check, so onTermsLoaded must cope
                // with a null result.
                termsCallback.onTermsLoaded(response.body());
            }

            @Override
            protected void onCallFailure(Call<TermsConditiosResponseDto> call, Throwable throwable) {
                termsCallback.onTermsError(throwable);
            }
        });
    }

    @Override
    public void acceptTerms(TermsAndConditionsAcceptedDto termDto, final TermsCallback callback) {
        // The DTO becomes the request body through the converter configured on the Retrofit
        // instance.
        Call<TermConditionsDto> call = services.acceptTerms(termDto);
        call.enqueue(new BaseCallback<TermConditionsDto>(securityInteractor, trackingService) {
            @Override
            protected void onCallSuccess(Call<TermConditionsDto> call, Response<TermConditionsDto> response) {
                // Only 2xx responses count as accepted. Others are reported through onTermsError.
                if (response.isSuccessful()) {
                    callback.onTermsLoaded(response.body());
                } else {
                    callback.onTermsError(new DeliveryException("Unable to accept terms response code: " + response.code()));
                }
            }

            @Override
            protected void onCallFailure(Call<TermConditionsDto> call, Throwable throwable) {
                callback.onTermsError(throwable);
            }
        });
    }
}
