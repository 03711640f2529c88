/*
 * Drives OauthManager against a client that records each step it is asked for, then checks those
 * steps. RecordingClient never calls back, so each test calls the manager's onTokenSuccess,
 * onAuthorizeSuccess and onAccessTokenSuccess by hand to move the flow on. ResultCallback keeps
 * what the manager reports at the end.
 */
package com.drarovik.oauthmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.drarovik.oauthmanager.exception.OAuthManagerException;
import com.drarovik.oauthmanager.oauthclient.InnerProccessCallback;
import com.drarovik.oauthmanager.oauthclient.OAuthClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

/**
 * The order of the three OAuth steps and the values each step receives.
 */
public class OauthManagerTest {

    /**
     * Records every step the manager asks for.
     */
    private static class RecordingClient implements OAuthClient {
        /**
         * Each step is stored as one string with its arguments, so a single list comparison checks
         * both order and values.
         */
        final List<String> calls = new ArrayList<>();
        ParamsOauth params;

        @Override public void configure(ParamsOauth configParams, InnerProccessCallback callback) {
            params = configParams;
            calls.add("configure");
        }

        @Override public void requestToken(String timestamp) {
            calls.add("requestToken " + timestamp);
        }

        @Override public void authorize(String usuarioId, String oauthVerifier, String email) {
            calls.add("authorize " + usuarioId + " " + oauthVerifier + " " + email);
        }

        @Override public void accessToken(String oauthVerifier) {
            calls.add("accessToken " + oauthVerifier);
        }

        /**
         * Returns null; neither test asks for a consumer.
         */
        @Override public OkHttpOAuthConsumer consumerWithTimestamp(String timestamp) {
            return null;
        }
    }

    private static class ResultCallback implements OauthManagerCallback {
        OAuthClient client;
        OAuthManagerException failure;

        @Override public void onSuccess(OAuthClient client) {
            this.client = client;
        }

        @Override public void onFailure(OAuthManagerException exception) {
            this.failure = exception;
        }
    }

    private static ParamsOauth params() {
        return new ParamsOauth("key", "secret", "http://h/request_token", "http://h/access_token",
                "http://h/authorize");
    }

    @Test
    public void registeredFlowSendsTheUserTokenAsVerifier() {
        RecordingClient client = new RecordingClient();
        ResultCallback result = new ResultCallback();
        // Timestamp 123L later shows up as "requestToken 123".
        OauthManager manager = OauthManager.create(params()).setTimestamp(123L).setOauthClient(client);

        manager.startRegisteredFlow("7", "user-token", "a@b.co", result);
        manager.onTokenSuccess();
        manager.onAuthorizeSuccess();
        // The client passed here is the one the manager hands to onSuccess, which assertSame
        // checks.
        manager.onAccessTokenSuccess(client);

        assertEquals("key", client.params.getConsumerKey());
        // The user token travels as the verifier twice: as authorize's second argument and as
        // accessToken's argument.
        assertEquals(
                java.util.Arrays.asList("configure", "requestToken 123", "authorize 7 user-token a@b.co",
                        "accessToken user-token"),
                client.calls);
        assertSame(client, result.client);
    }

    @Test
    public void guestFlowStopsWithoutTheRequiredValues() {
        RecordingClient client = new RecordingClient();
        ResultCallback result = new ResultCallback();
        ParamsOauth incomplete = new ParamsOauth("key", "", "r", "a", "z");

        // The incomplete params fail before configure, so the client records nothing and onFailure
        // is called.
        OauthManager.create(incomplete).setOauthClient(client).startGuestFlow(result);

        assertNotNull(result.failure);
        assertEquals(0, client.calls.size());

        // The same client is reused, which works only because the first flow recorded nothing.
        // With no setTimestamp, the timestamp reaches requestToken as null.
        OauthManager manager = OauthManager.create(params()).setOauthClient(client);
        manager.startGuestFlow(result);
        // The failure comes before onTokenSuccess is called, so no authorize or accessToken step
        // is recorded and onSuccess never runs.
        manager.onAuthorizeFailure(new OAuthManagerException("no"));
        assertEquals(java.util.Arrays.asList("configure", "requestToken null"), client.calls);
        assertNull(result.client);
    }
}
