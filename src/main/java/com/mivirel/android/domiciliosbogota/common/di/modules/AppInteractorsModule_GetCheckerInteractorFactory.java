/*
 * Produces a CheckerInteractor by passing the Context from its provider to
 * AppInteractorsModule.createCheckerInteractor each time get() is called, and throws if the module
 * returns null.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetCheckerInteractorFactory
    implements Factory<CheckerInteractor> {
  private final AppInteractorsModule module;

  private final Provider<Context> contextProvider;

  public AppInteractorsModule_GetCheckerInteractorFactory(
      AppInteractorsModule module, Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and surfaces on get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckerInteractor get() {
    return provideCheckerInteractor();
  }

  public CheckerInteractor provideCheckerInteractor() {
    // The Context is fetched on every call, so each build uses whatever the provider returns at
    // that moment.
    CheckerInteractor checkerInteractor =
        module.createCheckerInteractor(contextProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        checkerInteractor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckerInteractor> create(
      AppInteractorsModule module, Provider<Context> contextProvider) {
    return new AppInteractorsModule_GetCheckerInteractorFactory(module, contextProvider);
  }
}
