/*
 * Provides the TrackingService by resolving the DeliveryApplication from its provider and passing
 * it to AppCommonModule.createTrackingService. The result is exposed through Dagger's Factory
 * interface, and resolution happens afresh on every get().
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetTrackingFactory implements Factory<TrackingService> {
  private final AppCommonModule appCommonModule;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppCommonModule_GetTrackingFactory(
      AppCommonModule appCommonModule, Provider<DeliveryApplication> deliveryApplicationProvider) {
    // Null checks here depend on Java assertions being enabled; without them a null fails only
    // when get() is called.
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public TrackingService get() {
    // The application is resolved first. A null service from the module is turned into a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        appCommonModule.createTrackingService(deliveryApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingService> create(
      AppCommonModule appCommonModule, Provider<DeliveryApplication> deliveryApplicationProvider) {
    return new AppCommonModule_GetTrackingFactory(appCommonModule, deliveryApplicationProvider);
  }
}
