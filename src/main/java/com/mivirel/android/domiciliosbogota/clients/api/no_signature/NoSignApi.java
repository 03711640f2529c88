/*
 * Declares clock sync, email login, Facebook login and reverse geocoding as asynchronous calls,
 * each reporting through a callback rather than a return value.
 */
package com.mivirel.android.domiciliosbogota.clients.api.no_signature;

import com.mivirel.android.domiciliosbogota.clients.api.location.LocationApi;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginDataDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginFacebookDto;
import com.mivirel.android.domiciliosbogota.model.dto.login.LoginRequestDto;

public interface NoSignApi {
    void syncTime(long time, SyncCallback callback);

    void login(LoginRequestDto loginRequestDto, LoginCallback callback);

    void loginFacebook(LoginFacebookDto loginFacebookDto, LoginCallback callback);

    /**
     * The coordinates string is sent unchanged as the latlng query value, and the result arrives
     * through LocationApi's GetGeoReverseCallback.
     */
    void geoReverse(String commaSeparatedLatLng, boolean useSensors, LocationApi.GetGeoReverseCallback callback);

    interface LoginCallback {
        void onLoginDataReceived(LoginDataDto loginDataDto);

        /**
         * isFacebook tells which of the two login paths failed, since both share this callback.
         */
        void onLoginFailure(DeliveryException message, boolean isFacebook);
    }

    interface SyncCallback {
        /**
         * Receives the server-reported time difference for the timestamp that was sent.
         */
        void onTimeSynced(long timeDiff);

        void onSyncError(Throwable throwable);
    }
}
