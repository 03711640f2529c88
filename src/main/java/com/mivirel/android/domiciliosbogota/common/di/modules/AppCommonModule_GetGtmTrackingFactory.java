/*
 * Supplies a GtmTrackingService by handing the DeliveryApplication from its provider to
 * AppCommonModule.createGtmTrackingService. The lookup and the module call repeat on every get(),
 * which throws if the module returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetGtmTrackingFactory implements Factory<GtmTrackingService> {
  private final AppCommonModule module;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppCommonModule_GetGtmTrackingFactory(
      AppCommonModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {  
    // Effective only with assertions enabled. Otherwise a null is stored and fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public GtmTrackingService get() {  
    // If createGtmTrackingService returns null, checkNotNull throws a NullPointerException
    // carrying the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.createGtmTrackingService(deliveryApplicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GtmTrackingService> create(
      AppCommonModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {  
    return new AppCommonModule_GetGtmTrackingFactory(module, deliveryApplicationProvider);
  }
}
