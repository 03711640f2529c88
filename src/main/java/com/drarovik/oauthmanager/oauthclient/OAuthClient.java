package com.drarovik.oauthmanager.oauthclient;

import com.drarovik.oauthmanager.ParamsOauth;
import com.drarovik.oauthmanager.exception.OAuthManagerException;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

/**
 * Client that runs the OAuth steps: request token, authorize and access token.
 */
public interface OAuthClient {

    /**
     * Background task results, with one success and error pair per step. onAccessResponse receives
     * the raw response body for the client to parse.
     */
    interface Callback {
        void onTokenReceived(String token, String secret);
        void onTokenError(OAuthManagerException e);
        void onAuthorized();
        void onAuthorizeError(OAuthManagerException e);
        void onAccessResponse(String response);
        void onAccessError(OAuthManagerException e);
    }

    /**
     * Must be called before any step; all results go to the given callback.
     */
    void configure(ParamsOauth configParams, InnerProccessCallback callback);

    /*
    Retrieves a request token, sending the timestamp when it is not null.
     */
    void requestToken(String timestamp);

    void authorize(String usuarioId, String oauthVerifier, String email);

    void accessToken(String oauthVerifier);

    /**
     * Returns the consumer with the given value set as the extra oauth_timestamp parameter.
     */
    OkHttpOAuthConsumer consumerWithTimestamp(String timestamp);

}
