/*
 * Stand-in for com.google.android.gms.location.LocationCallback (play-services-location needs
 * Google Play services on the device, which Robolectric lacks).
 */
package com.google.android.gms.location;

/**
 * Receives the locations of {@link FusedLocationProviderClient#requestLocationUpdates}.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
