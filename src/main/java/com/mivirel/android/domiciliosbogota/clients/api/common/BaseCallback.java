/*
 * Wraps every signed Retrofit request so that subclasses receive a classified outcome: a usable
 * reply in onCallSuccess or an error in onCallFailure. A 401 reply puts the call in a queue and
 * drives a staged OAuth sequence through the SecurityInteractor. When OAuth succeeds, the queued
 * calls are cloned and re-sent with this same callback; when both attempts fail, they are failed
 * with a SecurityException. A 403 carrying the Cloudflare bypass header reaches neither handler
 * and triggers an app-wide broadcast instead.
 */
package com.mivirel.android.domiciliosbogota.clients.api.common;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.common.utils.NetworkUtils;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.NoInternetConnectionException;
import com.mivirel.android.domiciliosbogota.domain.exception.SecurityException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements SecurityInteractor.Callback, Callback<T> {

    private static final String logTag = BaseCallback.class.getSimpleName();
    /**
     * NoSignCallback reads these header and message values from here.
     */
    public static String cloudflareHeader = "cf-chl-bypass";
    public static String cloudflareErrorMessage = "Cloudflare Challenge Error";
    public static String unexpectedBodyMessage = "Unexpected Body";

    /**
     * Holds calls that got a 401 and are waiting for OAuth. It is drained either by re-sending
     * each call on success or by failing each one on final failure.
     */
    private Queue<Call<T>> pendingCalls = new LinkedList<>();
    /**
     * Stage of the OAuth sequence to run on the next 401. It stays advanced after a successful
     * OAuth; only a reply that reaches onCallSuccess or the final failure resets it to EXEC_OAUTH.
     */
    private SecurityStatus securityStatus = SecurityStatus.EXEC_OAUTH;
    private final TrackingService trackingService;
    protected SecurityInteractor securityInteractor;
    /**
     * Set at construction and reset after each 401, so the reported latency of a retried call
     * counts from the retry.
     */
    private long startTime;

    public BaseCallback(SecurityInteractor securityInteractor, TrackingService trackingService) {
        this.securityInteractor = securityInteractor;
        this.trackingService = trackingService;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // The endpoint name used for tracking is the last URL path segment; for example, a path of
        // /checkout/coverage gives coverage.
        String endpoint = response.raw().request().url().pathSegments().get(response.raw().request().url().pathSegments().size()-1);

        if (response.code() == 401) {
            Log.debug(logTag, "Response failure due to security (401): " + call.request().url());
            pendingCalls.add(call);
            advanceSecurityProcess();
            this.startTime = System.currentTimeMillis();
        }
        else if(response.headers().get(cloudflareHeader) != null &&
                response.headers().get(cloudflareHeader).contains("1") &&
                response.code() == 403){

            Crashlytics.logException(new DeliveryException("ServerRespondUnexpected"));
            logRequest(endpoint,false,response.code(),cloudflareErrorMessage);

            sendServiceFailedBroadcast();
        }
        else if (response.body() == null) {
            logRequest(endpoint,false,response.code(),unexpectedBodyMessage);
            onCallFailure(call, new DeliveryException(unexpectedBodyMessage));
        }
        else {
            securityStatus = SecurityStatus.EXEC_OAUTH;
            onCallSuccess(call, response);
            // Logged as a success after onCallSuccess returns, even when the subclass routed the
            // reply to its own onCallFailure.
            logRequest(endpoint,true,response.code(),"");
        }

    }

    private void logRequest(String endpoint, boolean success, int responseCode, String errorDescription){
        if( !success ) {
            // Appsee: Log API failure
            trackingService.getAppseeTrackingService().logFailure(endpoint,
                    responseCode, errorDescription);
        }

        // GTM: Log request
        trackingService.getGtmTrackingService().trackRequest(endpoint,success,
                System.currentTimeMillis() - startTime, responseCode, errorDescription);
    }

    /**
     * Trace: the first 401 runs plain OAuth and moves to EXEC_OAUTH_CLOCK. If that fails,
     * onFailure calls back here, the clock variant runs, and the state moves to FAIL. A further
     * failure, or another 401 in FAIL, fails every queued call.
     */
    private void advanceSecurityProcess() {
        Log.debug(logTag, "currently executing: " + securityStatus);

        switch (securityStatus) {
            case EXEC_OAUTH:
                securityStatus = SecurityStatus.EXEC_OAUTH_CLOCK;
                securityInteractor.startOauth(this);
                break;
            case EXEC_OAUTH_CLOCK:
                securityStatus = SecurityStatus.FAIL;
                securityInteractor.startOauth(this, true);
                break;
            case FAIL:
            default:
                SecurityException failException = new SecurityException("Security process has failed",
                        R.string.load_error_security);
                onFailure(failException);
                break;
        }
    }


    @Override
    public synchronized void onSuccess() {
        while (!pendingCalls.isEmpty()) {
            // clone() is needed because an executed Retrofit Call cannot be enqueued again. The
            // clone reuses this callback, so the queue and state carry over.
            pendingCalls.poll().clone().enqueue(this);
        }
    }

    @Override
    public synchronized void onFailure(SecurityException exception) {
        if (securityStatus != SecurityStatus.FAIL) {
            advanceSecurityProcess();
        }
        else {
            securityStatus = SecurityStatus.EXEC_OAUTH;
            while (!pendingCalls.isEmpty()) {
                // Each queued call receives the same exception. The state was reset first, so a
                // later 401 starts the sequence again.
                onCallFailure(pendingCalls.poll(), exception);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.error(logTag, "An error occurred while performing the request", t);

        // A transport failure has no HTTP status, so tracking gets the fixed code 666 and the
        // exception message.
        logRequest(call.request().url().pathSegments().get(call.request().url().pathSegments().size()-1),false,666,
                t.getMessage());

        /* Failure case: no Internet connection */
        if (t instanceof UnknownHostException && !NetworkUtils.hasInternetConnection()) {
            Log.error(logTag, "An error occurred contacting the server");
            t = new NoInternetConnectionException("There is no internet connection",
                    R.string.no_internet_connection);
        }
        onCallFailure(call, t);
    }


    protected abstract void onCallSuccess(Call<T> call, Response<T> response);

    protected abstract void onCallFailure(Call<T> call, Throwable error);

    private void sendServiceFailedBroadcast() {
        Intent i = new Intent("INTERNAL_SERVICE");
        i.putExtra("SERVICE_FAILED_DATA", true);
        DeliveryApplication.getAppContext().sendBroadcast(i);
    }

    private enum SecurityStatus {
        EXEC_OAUTH, EXEC_OAUTH_CLOCK, FAIL
    }
}
