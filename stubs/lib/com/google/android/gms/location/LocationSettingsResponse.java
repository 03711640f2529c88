/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location
 * needs Google Play services on the device, which Robolectric lacks).
 */
package com.google.android.gms.location;

/**
 * The answer of a settings check that passed: which providers can be used.
 */
public class LocationSettingsResponse {

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
