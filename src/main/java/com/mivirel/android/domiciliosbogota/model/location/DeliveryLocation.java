/*
 * Represents a delivery point as latitude, longitude, a millisecond timestamp and an optional
 * free-text address. It can be built from an Android Location, a Maps LatLng, raw numbers or a
 * "lat,lng" string. toString writes the same comma-separated form that the string constructor
 * parses, so a location can round-trip through text. On that round trip the timestamp resets to
 * the current time and the address text is lost.
 */
package com.mivirel.android.domiciliosbogota.model.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class DeliveryLocation implements Serializable {

    private static final String SPLIT_GPS_REGEX = ",";

    private Double lat;
    private Double lng;
    private long timestamp;
    private String plainAddressLocation;

    public DeliveryLocation() {
    }

    public DeliveryLocation(Location location) {
        // Keeps the fix time reported by the Location rather than the current time.
        this(location.getLatitude(), location.getLongitude(), location.getTime());
    }

    public DeliveryLocation(LatLng lng) {
        // A LatLng carries no time, so the current clock time is used.
        this(lng.latitude, lng.longitude, System.currentTimeMillis());
    }

    public DeliveryLocation(double latitude, double longitude, long timestamp) {
        this.lat = latitude;
        this.lng = longitude;
        this.timestamp = timestamp;
    }

    public DeliveryLocation(Double latitude,
                            Double longitude,
                            long timestamp,
                            String plainAddressLocation) {
        this.lat = latitude;
        this.lng = longitude;
        this.timestamp = timestamp;
        this.plainAddressLocation = plainAddressLocation;
    }

    public DeliveryLocation(String gpsMessage) {
        if (!isGpsValid(gpsMessage))
            throw new IllegalArgumentException("Not a valid gps text <latitude, longitude>");
        // Example: "4.61,-74.08" gives lat 4.61 and lng -74.08. Double.valueOf trims surrounding
        // spaces, but a non-numeric part still throws NumberFormatException.
        String[] gps = gpsMessage.split(SPLIT_GPS_REGEX);
        lat = Double.valueOf(gps[0]);
        lng = Double.valueOf(gps[1]);
        timestamp = System.currentTimeMillis();
    }

    private boolean isGpsValid(String gpsMessage) {
        // Requires exactly two parts. Because split drops trailing empty strings, "4.6," yields
        // one part and is rejected, and "1,2,3" yields three.
        return gpsMessage != null
                && !gpsMessage.isEmpty()
                && gpsMessage.contains(SPLIT_GPS_REGEX)
                && gpsMessage.split(SPLIT_GPS_REGEX).length == 2;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPlainAddressLocation() {
        return plainAddressLocation;
    }

    public void setPlainAddressLocation(String plainAddressLocation) {
        this.plainAddressLocation = plainAddressLocation;
    }

    public LatLng toLatLng(){
        // Unboxes both coordinates, so it throws NullPointerException if either was never set.
        return new LatLng(lat, lng);
    }

    @Override
    public String toString() {
        return lat + SPLIT_GPS_REGEX + lng;
    }

    @Override
    public DeliveryLocation clone(){
        return new DeliveryLocation(lat, lng, timestamp, plainAddressLocation);
    }
}
