/*
 * Produces a GpsProvider for the dependency graph. It resolves a Context and passes it to
 * AppProvidersModule.provideGpsProvider, which returns a new FusedGpsProvider on each get(). A
 * null result is rejected with a NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.gps.GpsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvidersModule_GetGpsProviderFactory implements Factory<GpsProvider> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public AppProvidersModule_GetGpsProviderFactory(
      AppProvidersModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched from its provider on every call, not captured when this factory is
   * constructed.
   */
  @Override
  public GpsProvider get() {
    return Preconditions.checkNotNull(
        module.provideGpsProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpsProvider> create(
      AppProvidersModule module, Provider<Context> contextProvider) {
    return new AppProvidersModule_GetGpsProviderFactory(module, contextProvider);
  }
}
