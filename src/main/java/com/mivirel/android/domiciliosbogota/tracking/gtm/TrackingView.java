package com.mivirel.android.domiciliosbogota.tracking.gtm;

/**
 * A screen that GTM events are reported from: its screen name goes with every event it sends, and
 * its event label names the event category.
 */
public interface TrackingView {

    String getTrackingScreenName();

    String getTrackingEventLabel();
}
