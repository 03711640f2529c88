/*
 * Exposes the analytics services through TrackingService, holding each as a lazily resolved handle
 * that the application's dependency component fills during construction.
 */
package com.mivirel.android.domiciliosbogota.tracking;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;

import dagger.Lazy;

public class TrackingManager implements TrackingService {

    Lazy<GtmTrackingService> gtmTrackingService;

    Lazy<AppboyTrackingService> appboyTrackingService;

    Lazy<AppseeTrackingService> appseeTrackingService;

    /**
     * Injection runs inside the constructor, so the fields are filled before any getter is
     * reachable. Each get() builds its service on first use rather than here.
     */
    public TrackingManager(DeliveryApplication application) {
        application.getDiComponent().inject(this);
    }

    @Override
    public GtmTrackingService getGtmTrackingService() {
        return gtmTrackingService.get();
    }

    @Override
    public AppseeTrackingService getAppseeTrackingService() {
        return appseeTrackingService.get();
    }

}
