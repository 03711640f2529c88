/*
 * Produces an AbTestProvider for the dependency graph. get() first resolves a TestManager from its
 * provider, then hands it to AppProvidersModule.provideAbTestProvider. Because that method
 * constructs a new object, every get() call returns a distinct instance, and a null result raises
 * a NullPointerException with the message below.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvidersModule_GetAbTestProviderFactory implements Factory<AbTestProvider> {
  private final AppProvidersModule module;

  private final Provider<TestManager> testManagerProvider;

  public AppProvidersModule_GetAbTestProviderFactory(
      AppProvidersModule module, Provider<TestManager> testManagerProvider) {
    assert module != null;
    this.module = module;
    assert testManagerProvider != null;
    this.testManagerProvider = testManagerProvider;
  }

  @Override
  public AbTestProvider get() {
    return Preconditions.checkNotNull(
        module.provideAbTestProvider(testManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the constructor and does no caching of its own.
   */
  public static Factory<AbTestProvider> create(
      AppProvidersModule module, Provider<TestManager> testManagerProvider) {
    return new AppProvidersModule_GetAbTestProviderFactory(module, testManagerProvider);
  }
}
