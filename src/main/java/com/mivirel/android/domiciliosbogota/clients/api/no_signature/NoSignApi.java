package com.mivirel.android.domiciliosbogota.clients.api.no_signature;

import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginFacebookDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginRequestDto;

public interface NoSignApi {
    void checkStatus(long time, SyncCallback callback);

    void login(LoginRequestDto loginRequestDto, LoginCallback callback);

    void loginFacebook(LoginFacebookDto loginFacebookDto, LoginCallback callback);

    void getGeoReverse(String commaSeparatedLatLng, boolean useSensors, LocationApi.GetGeoReverseCallback callback);

    interface LoginCallback {
        void onSuccess(LoginDataDto loginDataDto);

        void onFailure(DeliveryException message, boolean isFacebook);
    }

    interface SyncCallback {
        void onSuccess(long timeDiff);

        void onFailure(Throwable throwable);
    }
}
