/*
 * Gets one device location through the fused location provider and reports the outcome to a
 * GpsCallback. requestLocation stores the callback and asks GpsHelper for the location status;
 * missing permission is reported at once, otherwise a high-accuracy request is checked against the
 * device's location settings. When the check passes, updates are registered with this object as
 * the LocationCallback. The first LocationResult goes to the stored callback and updates are then
 * removed. A failed settings check becomes a resolution-required, settings-unavailable or
 * location-unavailable report.
 */
package com.mivirel.android.domiciliosbogota.clients.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class FusedGpsProvider
        extends LocationCallback
        implements GpsProvider {

    private final Context context;

    private FusedLocationProviderClient locationClient;

    /**
     * Set by each requestLocation call and read by onLocationResult. A later request therefore
     * takes over any pending result, while settings failures still go to the callback captured for
     * their own request.
     */
    private GpsCallback callback;
    private GpsHelper gpsHelper;

    public FusedGpsProvider(Context context) {

        this.context = context;
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        gpsHelper = new GpsHelper(context);
    }

    @Override
    public synchronized void requestLocation(GpsCallback callback) {

        // A null callback is ignored: no status check runs and no updates start.
        if (callback != null) {
            this.callback = callback;
            gpsHelper.checkGpsStatus(new GpsHelper.GpsStatusCallback() {
                @Override
                public void onNoPermission() {
                    callback.onPermissionDenied();
                }

                @Override
                public void onGpsOff() {
                    // GPS off still goes on to the settings check, because that check, with
                    // setAlwaysShow, lets the user be asked to turn location on; only missing
                    // permission ends the request early.
                    checkSettingsAndStartUpdates(callback);
                }

                @Override
                public void onGpsOk() {
                    checkSettingsAndStartUpdates(callback);
                }
            });
        }
    }

    private void stopLocationUpdates() {

        // Unregisters this object, so no further results arrive until the next settings check
        // succeeds.
        locationClient.removeLocationUpdates(this);
    }

    private void notifyLocation(Location location, GpsCallback callback) {

        // A null location, as getLastLocation may give, is reported as unavailable rather than
        // passed on.
        if (location != null) {
            callback.onLocationReceived(new DeliveryLocation(location));
        } else {
            callback.onLocationUnavailable();
        }
    }

    @SuppressLint("MissingPermission")
    private void checkSettingsAndStartUpdates(GpsCallback callback) {

        // Times are in milliseconds: updates are aimed at every 5 s, never faster than every 2 s,
        // and may be batched for up to 10 s; only the first result is used.
        final LocationRequest request = new LocationRequest();
        request.setInterval(5000);
        request.setMaxWaitTime(10000);
        request.setFastestInterval(2000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request);

        builder.setAlwaysShow(true); // always show the dialog asking to enable location

        final SettingsClient client = LocationServices.getSettingsClient(context);
        final Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // This object is the listener, so results arrive in onLocationResult rather than in this
        // lambda.
        task.addOnSuccessListener(response -> locationClient.requestLocationUpdates(request, this, null));
        task.addOnFailureListener(e -> {
            // These two status codes are forwarded as they are; any other failure is reported as
            // an unavailable location.
            if (!(e instanceof ApiException)) {
                callback.onLocationUnavailable();
                return;
            }
            switch (((ApiException) e).getStatusCode()) {

                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                    // The exception is handed to the caller, which can start the resolution from
                    // it.
                    notifyResolutionRequired((ResolvableApiException) e, callback);
                    break;
                }
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE: {
                    notifySettingsUnavailable(callback);
                    break;
                }
                default: {
                    callback.onLocationUnavailable();
                    break;
                }
            }
        });
    }

    @Override
    public void onLocationResult(LocationResult result) {

        // Runs on each batch the provider sends; getLastLocation is the newest location in the
        // batch.
        super.onLocationResult(result);

        if (callback != null) {
            notifyLocation(result.getLastLocation(), callback);
        }
        // Updates stop after the first result even when no callback is stored, so each request is
        // served by a single result.
        stopLocationUpdates();
    }

    private void notifySettingsUnavailable(GpsCallback callback) {
        callback.onSettingsUnavailable();
    }

    private void notifyResolutionRequired(ResolvableApiException e, GpsCallback callback) {
        callback.onResolutionRequired(e);
    }
}
