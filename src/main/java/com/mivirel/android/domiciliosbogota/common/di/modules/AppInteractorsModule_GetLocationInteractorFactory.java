/*
 * Supplies LocationInteractor instances by passing the DeliveryApplication from its provider to
 * AppInteractorsModule.createLocationInteractor. The promos, re-order and sidebar factories in
 * this package each take a LocationInteractor provider.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetLocationInteractorFactory implements Factory<LocationInteractor> {
  private final AppInteractorsModule module;

  private final Provider<DeliveryApplication> applicationProvider;

  public AppInteractorsModule_GetLocationInteractorFactory(
      AppInteractorsModule module,
      Provider<DeliveryApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationInteractor get() {
    return getLocationInteractor();
  }
  
  public LocationInteractor getLocationInteractor() {
    // Each call fetches the application again and asks the module for a new result, keeping no
    // instance here. A null return becomes a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.createLocationInteractor(
            applicationProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It stores the same two references and makes the same
   * assertion checks.
   */
  public static Factory<LocationInteractor> create(
      AppInteractorsModule module,
      Provider<DeliveryApplication> applicationProvider) {  
    return new AppInteractorsModule_GetLocationInteractorFactory(module, applicationProvider);
  }
}
