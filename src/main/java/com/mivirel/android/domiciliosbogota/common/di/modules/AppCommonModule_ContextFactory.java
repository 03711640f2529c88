/*
 * Dagger factory for Context. Each get() returns module.getContext(), the same application object
 * the application factory provides, and throws NullPointerException if that is null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCommonModule_ContextFactory implements Factory {
  private final AppCommonModule module;

  @Override
  public Object get() {
    return provideContext();
  }

  public AppCommonModule_ContextFactory(AppCommonModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it only widens the return type to Factory<Context>.
   */
  public static Factory<Context> create(AppCommonModule module) {
    return new AppCommonModule_ContextFactory(module);
  }
}
