/*
 * Contract for starting the OAuth process and reading its client and the corrected clock time,
 * with outcomes delivered through the nested Callback.
 */
package com.mivirel.android.domiciliosbogota.domain.security;

import com.drarovik.oauthmanager.oauthclient.OAuthClient;

public interface SecurityInteractor {

    void startOauth(Callback callback);
    void startOauth(Callback callback, boolean forceManualTimeSync);

    OAuthClient getOauthClient();
    long getClockTime();

    public interface Callback {
        void onSuccess();
        void onFailure(com.mivirel.android.domiciliosbogota.domain.exception.SecurityException exception);
    }

}
