/*
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location needs
 * Google Play services on the device, which Robolectric lacks).
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Hands out the location clients.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
