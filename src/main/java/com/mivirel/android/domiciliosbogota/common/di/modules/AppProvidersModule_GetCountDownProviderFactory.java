/*
 * Produces a CountDownProvider for the dependency graph by calling
 * AppProvidersModule.provideCountDownProvider, which takes no arguments, so each get() yields a
 * new CountDownProviderImpl. A null return is rejected with a NullPointerException.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.others.timer.CountDownProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvidersModule_GetCountDownProviderFactory
    implements Factory<CountDownProvider> {
  private final AppProvidersModule module;

  public AppProvidersModule_GetCountDownProviderFactory(AppProvidersModule module) {
    // The module is checked for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CountDownProvider get() {
    return Preconditions.checkNotNull(
        module.provideCountDownProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountDownProvider> create(AppProvidersModule module) {
    return new AppProvidersModule_GetCountDownProviderFactory(module);
  }
}
