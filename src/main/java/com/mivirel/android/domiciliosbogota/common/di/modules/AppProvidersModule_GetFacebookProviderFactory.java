/*
 * Produces a FacebookProvider for the dependency graph. It resolves a Context from its provider
 * and passes it to AppProvidersModule.provideFacebookProvider. Each get() builds a new instance,
 * and a null result is rejected with a NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.facebook.FacebookProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvidersModule_GetFacebookProviderFactory
    implements Factory<FacebookProvider> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public AppProvidersModule_GetFacebookProviderFactory(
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
  public FacebookProvider get() {
    return Preconditions.checkNotNull(
        module.provideFacebookProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookProvider> create(
      AppProvidersModule module, Provider<Context> contextProvider) {
    return new AppProvidersModule_GetFacebookProviderFactory(module, contextProvider);
  }
}
