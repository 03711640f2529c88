package com.mivirel.android.domiciliosbogota.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * The order, location and delivery-status milestones a screen logs as they happen. The log only
 * keeps them, in order, for the life of the screen: nothing is sent anywhere.
 */
public class EventsLog {

    //region VARIABLES

    private final List<String> events = new ArrayList<>();

    //endregion

    //region PUBLIC

    public void logManualLocation() {
        log("manual_location", null);
    }

    public void logAccountCreated() {
        log("account_created", null);
    }

    public void logFirstPurchase() {
        log("first_purchase", null);
    }

    public void logPurchase() {
        log("purchase", null);
    }

    public void logNewAddress() {
        log("new_address", null);
    }

    /**
     * Logs an event; the source, when given, is named after it.
     */
    public void log(String event, Object source) {
        events.add(source == null ? event : event + " (" + source.getClass().getSimpleName() + ")");
    }

    //endregion
}
