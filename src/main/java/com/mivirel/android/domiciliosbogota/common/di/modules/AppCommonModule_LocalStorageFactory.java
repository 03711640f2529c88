/*
 * Provides the LocalStorageService by resolving the DeliveryApplication and passing it to
 * AppCommonModule.createLocalStorageService. The result is exposed through Dagger's Factory
 * interface, and nothing is resolved until get() is called.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.LocalStorageService;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCommonModule_LocalStorageFactory implements Factory<LocalStorageService> {
  private final AppCommonModule appCommonModule;

  private final Provider<DeliveryApplication> deliveryApplicationProvider;

  public AppCommonModule_LocalStorageFactory(
      AppCommonModule appCommonModule, Provider<DeliveryApplication> deliveryApplicationProvider) {
    // These checks are skipped unless Java assertions are enabled, so a null argument may only
    // show up later, inside get().
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
    assert deliveryApplicationProvider != null;
    this.deliveryApplicationProvider = deliveryApplicationProvider;
  }

  @Override
  public LocalStorageService get() {
    // Each call resolves the application again and calls the module again. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        appCommonModule.createLocalStorageService(deliveryApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorageService> create(
      AppCommonModule appCommonModule, Provider<DeliveryApplication> deliveryApplicationProvider) {
    return new AppCommonModule_LocalStorageFactory(appCommonModule, deliveryApplicationProvider);
  }
}
