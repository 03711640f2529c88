/*
 * Fills the three Lazy fields of a TrackingManager from providers handed in at creation. Each
 * provider is wrapped so that the service it supplies is created at most once per injected
 * instance, on the first get().
 */
package com.mivirel.android.domiciliosbogota.tracking;

import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TrackingManager_MembersInjector implements MembersInjector<TrackingManager> {
  private final Provider<GtmTrackingService> gtmTrackingServiceProvider;
  private final Provider<AppboyTrackingService> appboyTrackingServiceProvider;
  private final Provider<AppseeTrackingService> appseeTrackingServiceProvider;

  /**
   * The asserts check for null providers only when JVM assertions are enabled.
   */
  public TrackingManager_MembersInjector(Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider) {  
    assert gtmTrackingServiceProvider != null;
    this.gtmTrackingServiceProvider = gtmTrackingServiceProvider;
    assert appboyTrackingServiceProvider != null;
    this.appboyTrackingServiceProvider = appboyTrackingServiceProvider;
    assert appseeTrackingServiceProvider != null;
    this.appseeTrackingServiceProvider = appseeTrackingServiceProvider;
  }

  public static MembersInjector<TrackingManager> create(Provider<GtmTrackingService> gtmTrackingServiceProvider, Provider<AppboyTrackingService> appboyTrackingServiceProvider, Provider<AppseeTrackingService> appseeTrackingServiceProvider) {  
      return new TrackingManager_MembersInjector(gtmTrackingServiceProvider, appboyTrackingServiceProvider, appseeTrackingServiceProvider);
  }

  @Override
  public void injectMembers(TrackingManager instance) {  
    // Fails fast with a NullPointerException that carries a message, instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy uses double-checked locking, so concurrent first calls to get() still share
    // one service instance. The caching belongs to this Lazy, so two TrackingManagers do not share
    // an instance unless the provider itself does.
    instance.gtmTrackingService = DoubleCheck.lazy(gtmTrackingServiceProvider);
    instance.appboyTrackingService = DoubleCheck.lazy(appboyTrackingServiceProvider);
    instance.appseeTrackingService = DoubleCheck.lazy(appseeTrackingServiceProvider);
  }

}
