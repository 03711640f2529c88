/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location
 * needs Google Play services on the device, which Robolectric lacks). It answers from Android's
 * LocationManager: the newest last-known fix of its enabled providers first, then each new fix.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Delivers device locations to {@link LocationCallback}s.
 */
public class FusedLocationProviderClient {

    /**
     * One registration: its LocationManager listener and the pending first delivery.
     */
    private static final class Registration implements LocationListener {
        final LocationCallback callback;
        final Handler handler;
        Runnable firstDelivery;

        Registration(LocationCallback callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private static final Map<LocationCallback, Registration> registrations = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Registers the callback for updates on the given looper (the caller's, else the main one).
     * A callback already registered is moved to the new request.
     */
    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        final Registration registration = new Registration(callback, new Handler(looper));
        try {
            // LocationManager is asked for fixes at the request's fastest interval, with no
            // minimum distance. The request's interval and max wait time go unused, whereas Play
            // services aims at the interval and may batch fixes up to the max wait time.
            long interval = Math.max(0, request.getFastestInterval());
            boolean registered = false;
            // Each enabled provider feeds the same listener. With both GPS and network on, the
            // callback gets each provider's fixes separately, one location per result, instead of
            // the single merged stream of the fused provider.
            for (String provider : providersFor(request)) {
                locationManager.requestLocationUpdates(provider, interval, 0f, registration, looper);
                registered = true;
            }
            if (!registered) {
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            }
            final Location last = newestLastKnown(request);
            if (last != null) {
                registration.firstDelivery = new Runnable() {
                    @Override
                    public void run() {
                        registration.firstDelivery = null;
                        registration.onLocationChanged(last);
                    }
                };
                registration.handler.post(registration.firstDelivery);
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(registration);
            return Tasks.forException(e);
        }
        synchronized (registrations) {
            registrations.put(callback, registration);
        }
        return Tasks.forResult(null);
    }

    /**
     * Stops the updates of the callback, including a first delivery not yet made.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(callback);
        }
        if (registration != null) {
            if (registration.firstDelivery != null) {
                registration.handler.removeCallbacks(registration.firstDelivery);
            }
            locationManager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    private java.util.List<String> providersFor(LocationRequest request) {
        java.util.List<String> providers = new java.util.ArrayList<>();
        if (locationManager == null) {
            return providers;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
                break;
            }
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)
                && request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }

    @SuppressLint("MissingPermission")
    private Location newestLastKnown(LocationRequest request) {
        Location newest = null;
        for (String provider : providersFor(request)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
