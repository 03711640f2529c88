/*
 * Produces an EstablishmentsInteractor by giving the Context from its provider to
 * AppInteractorsModule.createEstablishmentsInteractor on each get(). A null result is refused with
 * an exception.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.establishments.EstablishmentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetEstablishmentsInteractorFactory
    implements Factory<EstablishmentsInteractor> {
  private final AppInteractorsModule module;

  private final Provider<Context> contextProvider;

  public AppInteractorsModule_GetEstablishmentsInteractorFactory(
      AppInteractorsModule module, Provider<Context> contextProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EstablishmentsInteractor get() {
    return provideEstablishmentsInteractor();
  }

  public EstablishmentsInteractor provideEstablishmentsInteractor() {
    // The Context is resolved per call, so the factory holds the provider, not a Context.
    EstablishmentsInteractor establishmentsInteractor =
        module.createEstablishmentsInteractor(contextProvider.get());
    // Throws a NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        establishmentsInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the constructed factory typed as Factory.
   */
  public static Factory<EstablishmentsInteractor> create(
      AppInteractorsModule module, Provider<Context> contextProvider) {
    return new AppInteractorsModule_GetEstablishmentsInteractorFactory(module, contextProvider);
  }
}
