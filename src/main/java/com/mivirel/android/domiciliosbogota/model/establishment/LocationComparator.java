/*
 * Orders establishments and user addresses by straight-line distance from a given
 * DeliveryLocation, using Android's Location.distanceBetween, which reports meters. Establishments
 * are compared through the Comparator interface, while addresses are sorted or tested against a
 * limit through static helpers that first parse the address's "lat,lng" text.
 */
package com.mivirel.android.domiciliosbogota.model.establishment;

import android.location.Location;

import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.model.location.DeliveryLocation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationComparator implements Comparator<Establishment> {

    /**
     * A public threshold of 50; distances computed in this class are in meters.
     */
    public static final  Float DISTANCE_RANGE_MIN = 50f;
    private DeliveryLocation me;

    public LocationComparator(DeliveryLocation me) {
        this.me = me;

        // Checked after assignment, but a null still aborts construction, so compare never reads
        // coordinates from a null origin.
        if (me == null) {
            throw new IllegalArgumentException("A location must be provided");
        }
    }

    @Override
    public int compare(Establishment sa, Establishment sb) {
        // An establishment with no location gets Float.MAX_VALUE, so it sorts after every located
        // one; two without locations compare as equal.
        float distA = sa.getLocation() != null ?
                calculateDistanceBetween(me.getLat(), me.getLng(),
                        sa.getLocation().getLat(), sa.getLocation().getLng())
                : Float.MAX_VALUE;

        float distB = sb.getLocation() != null ?
                calculateDistanceBetween(me.getLat(), me.getLng(),
                        sb.getLocation().getLat(), sb.getLocation().getLng())
                : Float.MAX_VALUE;

        return Float.valueOf(distA).compareTo(distB);
    }

    public static List<UserAddress> sortAddressLocations(List<UserAddress> addresses, DeliveryLocation me){
        // Sorts the given list in place, nearest first, and returns that same list; each
        // comparison reparses both GPS strings.
        Collections.sort(addresses,(left,right)-> Float.valueOf(calculateDistanceBetween(left,me)).compareTo(calculateDistanceBetween(right,me)));
        return  addresses;
    }

    public static boolean isEnoughNearby(Float maxDistance, UserAddress location, DeliveryLocation me){
        Float distancesBetween = calculateDistanceBetween(location,me);
        // Strictly less than, so a distance equal to maxDistance does not count as near enough; a
        // null maxDistance throws when unboxed for the comparison.
        return distancesBetween < maxDistance;
    }

    // The address GPS is stored as "lat,lng"
    private static float calculateDistanceBetween(UserAddress left,DeliveryLocation me){

        // Example: "1.5,-2.25" splits at index 3 into lat 1.5 and lng -2.25; text with no comma
        // gives index -1 and substring throws a StringIndexOutOfBoundsException.
        int indexOfGpsDivisor = left.getGps().indexOf(",");
        Double leftLat = Double.valueOf(left.getGps().substring(0,indexOfGpsDivisor));
        Double leftLng = Double.valueOf(left.getGps().substring(indexOfGpsDivisor+1,left.getGps().length()));
        return calculateDistanceBetween(me.getLat(), me.getLng(),leftLat,leftLng);
    }

    public static float calculateDistanceBetween( double lat1, double lng1, double lat2, double lng2 ) {
        // distanceBetween writes the distance to results[0] and bearings to the later slots, which
        // need the array length of 3; only the distance is returned.
        float[] results = new float[3];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
