/*
 * Drives a three-step OAuth 1.0a sign-in through an injected OAuthClient and reports one final
 * result to an OauthManagerCallback. A start method checks or fills the shared ParamsOauth,
 * configures the client with this object as its step listener, and asks for a request token. Each
 * step's success callback then starts the next step, from token to authorize to access token. Any
 * step's failure goes straight to the caller's onFailure. setOauthClient must be called before a
 * flow starts, and setTimestamp, if used, must come before it too, because the timestamp is read
 * when the request is sent.
 */
package com.drarovik.oauthmanager;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.oauthclient.InnerProccessCallback;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

public class OauthManager implements InnerProccessCallback {

    private boolean logging;
    private ParamsOauth params;
    /**
     * Held as text; it stays null unless setTimestamp is called, and a null timestamp makes the
     * request-token step send no custom timestamp.
     */
    private String timestamp;
    private OAuthClient oauthClient;
    /**
     * Replaced on each start call, so only the most recent caller receives the outcome of later
     * steps.
     */
    private OauthManagerCallback callback;

    private OauthManager(ParamsOauth params) {
        this.params = params;
    }

    /**
     * Only null or zero length counts as blank, so a value of " " passes as present.
     */
    private static boolean isBlank(String string) {
        return string == null || string.length() == 0;
    }

    public static OauthManager create(ParamsOauth params) {
        OauthManager oauthMgr = new OauthManager(params);
        return oauthMgr;
    }

    public OauthManager setLogging(boolean logging) {
        this.logging = logging;
        return this;
    }

    public OauthManager setOauthClient(OAuthClient oAuthClient) {
        this.oauthClient = oAuthClient;
        return this;
    }

    private boolean hasRequiredParams(ParamsOauth params) {
        /*
        Consumer key, consumer secret, request token endpoint, access token endpoint
        and authorization URL must all be set.
        **/
        if (isBlank(params.getConsumerKey()) || isBlank(params.getConsumerSecret()) ||
                isBlank(params.getRequestTokenEndpointUrl()) || isBlank(params.getAccessTokenEndpointUrl())
                || isBlank(params.getAuthorizationWebsiteUrl())) {
            return false;
        } else {
            return true;
        }
    }

    public OauthManager setTimestamp(long timestamp) {
        // For example, 1500 becomes "1500".
        this.timestamp = String.valueOf(timestamp);
        return this;
    }

    /**
     * Starts the OAuth flow for a guest user. Reports a failure to the callback
     * when required parameters are missing.
     */
    public void startGuestFlow(OauthManagerCallback callback) {
        this.callback = callback;

        // When parameters are missing, the client is neither configured nor called, so no step
        // callback follows; the log line below still prints.
        if (!hasRequiredParams(params)) {
            callback.onFailure(new OAuthManagerException("Failure because of reasons"));
        } else {
            oauthClient.configure(params, this);
            oauthClient.requestToken(timestamp);
        }

        if (logging) System.out.println("OauthManager Start to request token user guest...");
    }

    /**
     * Sets the user's id, token and e-mail on the parameters and starts the OAuth flow
     * for a registered user.
     */
    public void startRegisteredFlow(String userId, String userToken, String userEmail,
                                  OauthManagerCallback callback) {
        // These values are written onto the shared params object, which later steps read the user
        // id from.
        params.setUserId(userId);
        params.setUserToken(userToken);
        params.setUserEmail(userEmail);
        this.callback = callback;

        // Unlike the guest flow, no required-parameter check is made before the request is sent.
        if (logging) System.out.println("OauthManager Start to request token user registered...");
        oauthClient.configure(params, this);
        oauthClient.requestToken(timestamp);
    }

    @Override
    public void onTokenSuccess() {
        // Runs after the request token is stored on the client's consumer; the verifier and email
        // come from params, so they must be set there before this step.
        oauthClient.authorize(params.getUserId(), params.getOauthVerifier(), params.getEmail());

        if (logging) System.out.println("OauthManager Start to authorize user...");
    }

    @Override
    public void onTokenFailure(OAuthManagerException exception) {
        callback.onFailure(exception);

        if (logging) System.out.println("OauthManager request token failed.");
    }

    @Override
    public void onAuthorizeSuccess() {
        // Exchanges the authorized request token for an access token, reusing the same verifier
        // from params.
        oauthClient.accessToken(params.getOauthVerifier());

        if (logging) System.out.println("OauthManager Start to access user...");
    }

    @Override
    public void onAuthorizeFailure(OAuthManagerException exception) {
        callback.onFailure(exception);

        if (logging) System.out.println("OauthManager access failed.");
    }

    @Override
    public void onAccessTokenSuccess(OAuthClient client) {
        // Hands the caller the client whose consumer now carries the access token and secret.
        callback.onSuccess(client);

        if (logging) {
            System.out.println("OauthManager AccessToken success.");
            System.out.println("OauthManager OAUTH process finished successfully.");
        }
    }

    @Override
    public void onAccessTokenFailure(OAuthManagerException exception) {
        callback.onFailure(exception);

        if (logging) System.out.println("OauthManager AccessToken failed.");
    }

}
