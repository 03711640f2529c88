/*
 * Runs each OAuth step as its own Android AsyncTask and relays the tasks' results to the
 * InnerProccessCallback. All the tasks share one signpost consumer and provider built by
 * configure. The consumer carries the state between steps: the request-token task stores the
 * request token on it, the authorize task reads that token, and the access-token response replaces
 * it with the access token and secret. configure must therefore run before any step method.
 */
package com.drarovik.oauthmanager.oauthclient;

import com.drarovik.oauthmanager.ParamsOauth;
import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.task.AccessTokenTask;
import com.drarovik.oauthmanager.task.AuthorizeTask;
import com.drarovik.oauthmanager.task.RequestTokenTask;

import oauth.signpost.http.HttpParameters;
import oauth.signpost.signature.HmacSha1MessageSigner;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthProvider;

public class DeliveryOAuthClient implements OAuthClient, OAuthClient.Callback {

    private OkHttpOAuthConsumer consumer;
    private OkHttpOAuthProvider provider;
    private InnerProccessCallback callback;

    private String timestampParamName = "oauth_timestamp";

    @Override
    public void configure(ParamsOauth params, InnerProccessCallback callback) {
        // Each configure call builds a new consumer and provider, dropping any tokens held from an
        // earlier flow.
        consumer = new OkHttpOAuthConsumer(
                params.getConsumerKey(),
                params.getConsumerSecret());
        provider = new OkHttpOAuthProvider(
                params.getRequestTokenEndpointUrl(),
                params.getAccessTokenEndpointUrl(),
                params.getAuthorizationWebsiteUrl());
        consumer.setMessageSigner(new HmacSha1MessageSigner());
        provider.setOAuth10a(true);

        this.callback = callback;
    }

    @Override
    public OkHttpOAuthConsumer consumerWithTimestamp(String timestamp) {
        HttpParameters httpParameters = new HttpParameters();
        // These parameters replace any set before, and the shared consumer itself is returned, so
        // the timestamp applies to every later request it signs.
        httpParameters.put(timestampParamName,timestamp);
        consumer.setAdditionalParameters(httpParameters);

        return consumer;
    }

    @Override
    public void requestToken(String timestamp) {
        // The timestamp travels as the only task argument; null selects the task's no-timestamp
        // branch.
        new RequestTokenTask(this, provider, consumer).execute(new String[]{timestamp});
    }

    @Override
    public void authorize(String usuario_id, String oauth_verifier, String email) {
        // Argument order matters: the task reads user id, verifier and email at indexes 0, 1 and
        // 2.
        new AuthorizeTask(this, provider, consumer).execute(new String[]{usuario_id, oauth_verifier, email});
    }

    @Override
    public void accessToken(String oauthVerifier) {
        new AccessTokenTask(this, provider, consumer).execute(new String[]{oauthVerifier});
    }

    @Override
    public void onTokenReceived(String token, String secret) {
        // The token and secret are not used here because the request task already left them on the
        // shared consumer.
        System.out.println("OAuthManager token success");

        callback.onTokenSuccess();
    }

    @Override
    public void onTokenError(OAuthManagerException exception) {
        System.out.println("OAuthManager token failure");

        callback.onTokenFailure(exception);
    }

    @Override
    public void onAuthorized() {
        System.out.println("OAuthManager authorize success");

        callback.onAuthorizeSuccess();
    }

    @Override
    public void onAuthorizeError(OAuthManagerException exception) {
        System.out.println("OAuthManager authorize failure");

        callback.onAuthorizeFailure(exception);
    }

    @Override
    public void onAccessResponse(String response) {
        // Parses the token and token secret from the response and sets them on the consumer.
        String[] tokenConcat = response.split("&");
        // For a body such as oauth_token=abc&oauth_token_secret=xyz, the token is abc and the
        // secret is xyz. The pairs are read by position, so the token must come first. A value
        // containing '=' is cut at that sign, and a body with fewer than two pairs throws an index
        // error that is caught below.
        try {
            String token = tokenConcat[0].split("=")[1]; // token
            String tokenSecret = tokenConcat[1].split("=")[1]; // token secret
            consumer.setTokenWithSecret(token, tokenSecret);
            System.out.println("OAuthManager parsing response AccessToken Success.");
        } catch (Exception e) {
            // Parse errors are reported through the token-error path and reach the caller's
            // onFailure.
            onTokenError(new OAuthManagerException(e, "Exception in parsing response Access Token."));
            return;
        }

        // Reached only when parsing succeeded, since the catch returns early.
        callback.onAccessTokenSuccess(this);
    }

    @Override
    public void onAccessError(OAuthManagerException exception) {
        System.out.println("OAuthManager Access failure");

        callback.onAccessTokenFailure(exception);
    }

}
