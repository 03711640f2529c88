/*
 * Supplies a DeepLinkService by passing the DeliveryApplication from its provider to
 * AppCommonModule.createDeepLinkService. Each get() repeats the lookup and the module call, and
 * throws if the module returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_GetDeepLinkServiceFactory implements Factory<DeepLinkService> {
  private final AppCommonModule module;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppCommonModule_GetDeepLinkServiceFactory(
      AppCommonModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {  
    // Runs only with assertions enabled. Otherwise a null is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public DeepLinkService get() {  
    // A null from createDeepLinkService becomes a NullPointerException with the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.createDeepLinkService(deliveryApplicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeepLinkService> create(
      AppCommonModule module,
      Provider<DeliveryApplication> deliveryApplicationProvider) {  
    return new AppCommonModule_GetDeepLinkServiceFactory(module, deliveryApplicationProvider);
  }
}
