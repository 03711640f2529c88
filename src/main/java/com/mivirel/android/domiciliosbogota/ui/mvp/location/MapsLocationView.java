package com.mivirel.android.domiciliosbogota.ui.mvp.location;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * Map-based location picker contract: the presenter gets the host Activity, requests a permission,
 * shows, hides or disables the map, shows an address or a DeliveryLocation, reports a location
 * error and stops the locating progress.
 */
public interface MapsLocationView extends DeliveryView {
    Activity getHostActivity();

    void requestPermission(Permission permission);

    void onThirdItemClick();

    void hideSearch();

    void showMap();

    void hideMap();

    void setMapEnabled(boolean enabled);

    void showAddress(String address);

    void showLocation(@NonNull DeliveryLocation location);

    void showLocationError();

    void hideLocatingProgress();
}
