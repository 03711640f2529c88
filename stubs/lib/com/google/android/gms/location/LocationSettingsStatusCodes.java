/*
 * Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location
 * needs Google Play services on the device, which Robolectric lacks).
 */
package com.google.android.gms.location;

/**
 * Status codes of a failed settings check.
 */
public final class LocationSettingsStatusCodes {

    /**
     * Settings can be fixed by the user: the exception is a ResolvableApiException.
     */
    public static final int RESOLUTION_REQUIRED = 6;
    /**
     * Settings can't be fixed from a dialog.
     */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
