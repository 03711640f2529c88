/*
 * Produces a CheckerProvider for the dependency graph by calling
 * AppProvidersModule.provideCheckerProvider, which takes no arguments, so each get() yields a new
 * DeliveryCheckerProvider. A null return is rejected with a NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.others.checker.CheckerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvidersModule_GetCheckerProviderFactory implements Factory<CheckerProvider> {
  private final AppProvidersModule module;

  public AppProvidersModule_GetCheckerProviderFactory(AppProvidersModule module) {
    // The module is checked for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CheckerProvider get() {
    return Preconditions.checkNotNull(
        module.provideCheckerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckerProvider> create(AppProvidersModule module) {
    return new AppProvidersModule_GetCheckerProviderFactory(module);
  }
}
