/*
 * Supplies PromosInteractor instances by pairing a LocationInteractor with a PromosApi and handing
 * both to AppInteractorsModule.createPromosInteractor. The LocationInteractor may come from the
 * location factory in this package, which builds one from the DeliveryApplication. Dependencies
 * are resolved only when get() is called.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.promos.PromosInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetPromosInteractorFactory implements Factory<PromosInteractor> {
  private final AppInteractorsModule module;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<PromosApi> promosApiProvider;

  public AppInteractorsModule_GetPromosInteractorFactory(
      AppInteractorsModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PromosApi> promosApiProvider) {
    // Applies only when assertions are enabled; otherwise a null provider is stored and fails
    // later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert locationInteractorProvider != null;
    this.locationInteractorProvider = locationInteractorProvider;
    assert promosApiProvider != null;
    this.promosApiProvider = promosApiProvider;
  }

  @Override
  public PromosInteractor get() {
    return getPromosInteractor();
  }
  
  public PromosInteractor getPromosInteractor() {
    // The location interactor is obtained before the promos API. Each call reaches the module
    // again, and a null result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.createPromosInteractor(
            locationInteractorProvider.get(), 
            promosApiProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same argument order and checks.
   */
  public static Factory<PromosInteractor> create(
      AppInteractorsModule module,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<PromosApi> promosApiProvider) {  
    return new AppInteractorsModule_GetPromosInteractorFactory(module, locationInteractorProvider, promosApiProvider);
  }
}
