/*
 * Contract for asking for the device location, with one callback method for each outcome: a
 * location, a resolvable settings problem, denied permission, no location, or settings that cannot
 * change.
 */
package com.mivirel.android.domiciliosbogota.clients.gps;

import android.support.annotation.Nullable;

import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.google.android.gms.common.api.ResolvableApiException;

public interface GpsProvider {

    void requestLocation(GpsCallback callback);

    interface GpsCallback {
        void onLocationReceived(@Nullable DeliveryLocation location);

        void onResolutionRequired(ResolvableApiException e);

        void onPermissionDenied();

        void onLocationUnavailable();

        void onSettingsUnavailable();
    }
}
