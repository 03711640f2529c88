/*
 * Runs the OAuth handshake that authorizes API calls, syncing the clock first when needed so that
 * request timestamps use corrected time. startOauth stores the caller's callback, then either
 * starts a clock sync, whose success leads into runOauth, or runs OAuth at once. authorize picks
 * the registered or guest flow from the session. The OAuth and clock callbacks report back through
 * the stored callback, and a successful run's client is kept for getOauthClient.
 */
package com.mivirel.android.domiciliosbogota.domain.security;

import android.content.Context;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.BackendUrl;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.clock.ClockInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.user.User;
import com.drarovik.oauthmanager.OauthManager;
import com.drarovik.oauthmanager.OauthManagerCallback;
import com.drarovik.oauthmanager.ParamsOauth;
import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.oauthclient.DeliveryOAuthClient;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import javax.inject.Inject;

import dagger.Lazy;

public class SecurityController implements ClockInteractor.Callback, SecurityInteractor, OauthManagerCallback {

    private static final String logTag = SecurityController.class.getSimpleName();
    @Inject Context context;
    /**
     * Lazy, so the clock and session interactors are resolved only when first used.
     */
    @Inject Lazy<ClockInteractor> clockInteractor;
    @Inject Lazy<SessionInteractor> sessionInteractor;

    private OAuthClient oauthClient;
    /**
     * Holds only the latest caller: a second startOauth replaces it, and results of any pending
     * run then go to the newer caller.
     */
    private SecurityInteractor.Callback callback;

    @Inject
    public SecurityController(DeliveryApplication app) {
        // The injected fields are filled by the application's component, so they are only usable
        // after this line.
        app.getDiComponent().inject(this);
    }

    @Override public void startOauth(Callback callback) {
        startOauth(callback, false);
    }

    @Override public void startOauth(Callback callback, boolean forceManualTimeSync) {
        this.callback = callback;
        ClockInteractor clockCor = this.clockInteractor.get();
        // A forced sync or an unsynced clock delays OAuth until onSyncSuccess; otherwise it runs
        // right away.
        if (forceManualTimeSync || clockCor.isNotSynced()) {
            clockCor.startSync(this);
        }
        else {
            runOauth();
        }
        Log.info(logTag, "start to execute OAUTH security process...");
    }

    @Override public OAuthClient getOauthClient() {
        // Null until an OAuth run has succeeded.
        return oauthClient;
    }

    @Override public long getClockTime() {
        return clockInteractor.get().getCorrectedTime();
    }

    private void runOauth() {
        // A valid session selects the registered flow, otherwise the guest flow.
        boolean isRegisteredUser = sessionInteractor.get().isSessionValid();
        authorize(isRegisteredUser);
    }

    private void authorize(boolean isRegisteredUser) {
        String key = context.getString(R.string.key);
        String secret = context.getString(R.string.secret);
        ParamsOauth params = new ParamsOauth(key, secret,
                BackendUrl.of("https://auth.example/api/oauth/request_token"),
                BackendUrl.of("https://auth.example/api/oauth/access_token"),
                BackendUrl.of("https://auth.example/api/oauth/authorize"));
        // The timestamp is the corrected clock time read at this moment.
        OauthManager oAuthManager = OauthManager.create(params)
                .setTimestamp(clockInteractor.get().getCorrectedTime())
                .setLogging(Log.enabled || Log.isLoggable())
                .setOauthClient(new DeliveryOAuthClient());
        if(isRegisteredUser) {
            User user = sessionInteractor.get().getUser();
            // The registered flow identifies the session user by id, verifier and email. Both
            // flows report back to this object's onSuccess or onFailure.
            oAuthManager.startRegisteredFlow(user.getId(), user.getVerifier(), user.getEmail(), this);
        } else {
            oAuthManager.startGuestFlow(this);
        }
    }

    // OAuth events
    @Override public void onSuccess(final OAuthClient oAuthClient) {
        Log.info(logTag, "OAUTH process success in security controller.");
        oauthClient = oAuthClient;
        callback.onSuccess();
    }
    @Override public void onFailure(final OAuthManagerException exception) {
        Log.info(logTag, "OAUTH process failure in security controller.");
        // The fully qualified name is needed because the simple name SecurityException would
        // resolve to java.lang.SecurityException.
        callback.onFailure(new com.mivirel.android.domiciliosbogota.domain.exception.SecurityException(exception.getMessage()));
    }

    // Clock events
    @Override public void onSyncFailure(final DeliveryException exception) {
        Log.info(logTag, "sync clock failure in security controller.");
        callback.onFailure(new com.mivirel.android.domiciliosbogota.domain.exception.SecurityException(exception.getMessage()));
    }
    @Override public void onSyncSuccess() {
        Log.info(logTag, "sync clock success in security controller.");
        // After a successful sync, the OAuth flow runs with the now corrected time.
        runOauth();
    }
}
