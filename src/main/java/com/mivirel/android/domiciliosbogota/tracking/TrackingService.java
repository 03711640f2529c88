/*
 * Declares the two analytics services callers can fetch; TrackingManager implements it by
 * resolving each lazily.
 */
package com.mivirel.android.domiciliosbogota.tracking;

import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;

public interface TrackingService {
    GtmTrackingService getGtmTrackingService();

    AppseeTrackingService getAppseeTrackingService();
}
