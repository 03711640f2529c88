/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, see
 * model.LatLng).
 */
package com.google.android.gms.maps;

/**
 * Told when the map of a {@link SupportMapFragment} can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
