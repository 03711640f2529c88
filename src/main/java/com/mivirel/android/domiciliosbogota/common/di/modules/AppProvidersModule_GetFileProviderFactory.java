/*
 * Produces a FileProvider for the dependency graph. It resolves a Context from its provider and
 * passes it to AppProvidersModule.provideFileProvider. Each get() builds a new instance, and a
 * null result is rejected with a NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.common.provider.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvidersModule_GetFileProviderFactory implements Factory<FileProvider> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public AppProvidersModule_GetFileProviderFactory(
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
  public FileProvider get() {
    return Preconditions.checkNotNull(
        module.provideFileProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileProvider> create(
      AppProvidersModule module, Provider<Context> contextProvider) {
    return new AppProvidersModule_GetFileProviderFactory(module, contextProvider);
  }
}
