/*
 * Declares the app-configuration operations. Each operation takes a callback interface whose
 * success method receives the parsed result and whose error method receives a Throwable. Every
 * operation is asynchronous: the caller gets no return value and learns the outcome only through
 * one of its callback's two methods.
 */
package com.mivirel.android.domiciliosbogota.clients.api.config;

import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.model.common.Features;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.BrandingResponseDto;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.InitDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermConditionsDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsAndConditionsAcceptedDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.TermsConditiosResponseDto;

import java.util.List;

public interface ConfigApi {


    interface InitDataCallback {
        void onInitDataReceived(InitDataDto data);

        void onInitDataError(Throwable throwable);
    }

    interface BrandingCampaignCallback {
        void onResponse(BrandingResponseDto brandings);

        void onError(Throwable throwable);
    }

    /**
     * Receives the result of accepting the terms. TermsCallbackData below receives the terms
     * fetched for a user instead.
     */
    interface TermsCallback {
        void onTermsLoaded(TermConditionsDto termConditionsDto);

        void onTermsError(Throwable throwable);
    }

    interface TermsCallbackData {
        void onTermsLoaded(TermsConditiosResponseDto termConditionsDto);

        void onTermsError(Throwable throwable);
    }

    interface VersionAppResponseCallback {
        void onVersionResponse(VersionResponse data);

        void onVersionError(Throwable throwable);
    }

    interface FeaturesCallback {
        void onFeaturesSuccess(List<Features> data);

        void onError(@NonNull Throwable throwable);
    }

    /**
     * The gps string is sent as it is. The Retrofit implementation treats an empty string as "no
     * location" when it flags the returned data.
     */
    void getInitData(String gps, InitDataCallback callback);

    void loadBrandingCampaign(BrandingCampaignCallback callback);

    void acceptTerms(TermsAndConditionsAcceptedDto termDto, TermsCallback callback);

    void requestTerms(String userId, TermsCallbackData termsCallback);

    void getVersionApp(String app, VersionAppResponseCallback callback);

    /**
     * v is the app version, sent together with app when asking for the enabled features.
     */
    void fetchFeatures(String app, String v, FeaturesCallback callback);
}
