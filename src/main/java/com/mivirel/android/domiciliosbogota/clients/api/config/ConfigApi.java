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

/**
 * Configuration endpoints called asynchronously. Each method returns nothing and reports its
 * result through the callback passed with it.
 */
public interface ConfigApi {


    interface InitDataCallback {
        void onSuccess(InitDataDto data);

        void onFailure(Throwable throwable);
    }

    interface BrandingCampaignCallback {
        void onSuccess(BrandingResponseDto brandings);

        void onFailure(Throwable throwable);
    }

    interface TermsCallback {
        void onSuccess(TermConditionsDto termConditionsDto);

        void onFailure(Throwable throwable);
    }

    interface TermsCallbackData {
        void onSuccess(TermsConditiosResponseDto termConditionsDto);

        void onFailure(Throwable throwable);
    }

    interface VersionAppResponseCallback {
        void onSuccess(VersionResponse data);

        void onFailure(Throwable throwable);
    }

    interface FeaturesCallback {
        void onSuccess(List<Features> data);

        /**
         * The throwable is marked non-null. Implementations pass either the transport error or a
         * DeliveryException.
         */
        void onFailure(@NonNull Throwable throwable);
    }

    /**
     * gps must not be null, because the implementation calls equalsIgnoreCase on it. An empty
     * string means no location, and the result is flagged as not having used GPS.
     */
    void getInitData(String gps, InitDataCallback callback);

    void getBrandingCampaigns(BrandingCampaignCallback callback);

    void acceptTerms(TermsAndConditionsAcceptedDto termDto, TermsCallback callback);

    void getTermsConditions(String userId, TermsCallbackData termsCallback);

    void getVersion(String app, VersionAppResponseCallback callback);

    /**
     * v is sent as the app_version query parameter.
     */
    void getFeatures(String app, String v, FeaturesCallback callback);
}
