/*
 * Supplies SecurityInteractor instances by passing the DeliveryApplication to
 * AppInteractorsModule.createSecurityInteractor. The resulting interactor is the first argument
 * that the session factory in this package passes to the module.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetSecurityInteractorFactory implements Factory<SecurityInteractor> {
  private final AppInteractorsModule module;

  private final Provider<DeliveryApplication> applicationProvider;

  public AppInteractorsModule_GetSecurityInteractorFactory(
      AppInteractorsModule module,
      Provider<DeliveryApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecurityInteractor get() {
    return getSecurityInteractor();
  }
  
  public SecurityInteractor getSecurityInteractor() {
    // Each call fetches the application again and reaches the module again. A null return raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createSecurityInteractor(
            applicationProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with identical stores and assertions.
   */
  public static Factory<SecurityInteractor> create(
      AppInteractorsModule module,
      Provider<DeliveryApplication> applicationProvider) {  
    return new AppInteractorsModule_GetSecurityInteractorFactory(module, applicationProvider);
  }
}
