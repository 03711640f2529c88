/*
 * Gives unsigned Retrofit requests the same Cloudflare check, tracking and no-internet mapping as
 * BaseCallback, sharing its header and message constants, but with no OAuth retry. Error statuses
 * are not filtered out: only a 2xx reply with no body becomes a failure. Subclasses therefore read
 * 4xx and 5xx replies themselves in onCallSuccess.
 */
package com.mivirel.android.domiciliosbogota.clients.api.common;

import android.content.Intent;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.NetworkUtils;
import com.mivirel.android.domiciliosbogota.domain.exception.DeliveryException;
import com.mivirel.android.domiciliosbogota.domain.exception.NoInternetConnectionException;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;
import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Variant for requests that are not signed. A 401 gets no OAuth retry: like any other error status
 * it goes to onCallSuccess, where the caller reads it from the status.
 */
public abstract class NoSignCallback<T> implements Callback<T> {

    private TrackingService trackingService;
    /**
     * Set once at construction and never reset, so latency is measured from the creation of this
     * callback.
     */
    private long startTime;

    public NoSignCallback(TrackingService trackingService){
        this.trackingService = trackingService;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String endpoint = response.raw().request().url().pathSegments().get(response.raw().request().url().pathSegments().size()-1);

        if(response.headers().get(BaseCallback.cloudflareHeader) != null &&
                response.headers().get(BaseCallback.cloudflareHeader).contains("1") &&
                response.code() == 403){

            Crashlytics.logException(new DeliveryException("ServerRespondUnexpected"));
            logRequest(endpoint,false,response.code(),BaseCallback.cloudflareErrorMessage);

            sendServiceFailedBroadcast();
        }
        else if (response.body() == null && response.isSuccessful()) {
            logRequest(endpoint,false,response.code(), BaseCallback.unexpectedBodyMessage);
            onCallFailure(call, new DeliveryException(BaseCallback.unexpectedBodyMessage));
        }
        else {
            onCallSuccess(call, response);
            // Logged with success true for every reply that reaches this branch, 4xx and 5xx
            // statuses included.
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

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String endpoint = call.request().url().pathSegments().get(call.request().url().pathSegments().size()-1);
        // A transport failure has no HTTP status, so tracking gets the fixed code 666 and the
        // exception message.
        logRequest(endpoint,false,666, t.getMessage());


            /* Failure case: no Internet connection */
        if (t instanceof UnknownHostException && !NetworkUtils.hasInternetConnection()) {
            t = new NoInternetConnectionException("There is no internet connection",
                    R.string.no_internet_connection);
        }
        onCallFailure(call, t);
    }

    protected abstract void onCallSuccess(Call<T> call, Response<T> response);

    protected abstract void onCallFailure(Call<T> call, Throwable error);

    /**
     * Unlike BaseCallback's private copy, this one is protected, so subclasses can send the same
     * service-failed broadcast themselves.
     */
    protected void sendServiceFailedBroadcast() {
        Intent i = new Intent("INTERNAL_SERVICE");
        i.putExtra("SERVICE_FAILED_DATA", true);
        DeliveryApplication.getAppContext().sendBroadcast(i);
    }
}
