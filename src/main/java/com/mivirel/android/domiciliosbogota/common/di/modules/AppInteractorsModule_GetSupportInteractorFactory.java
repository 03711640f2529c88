/*
 * Supplies SupportInteractor instances by passing an Android Context to
 * AppInteractorsModule.createSupportInteractor. The only dependency is resolved when get() is
 * called.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetSupportInteractorFactory implements Factory<SupportInteractor> {
  private final AppInteractorsModule module;

  private final Provider<Context> contextProvider;

  public AppInteractorsModule_GetSupportInteractorFactory(
      AppInteractorsModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportInteractor get() {
    return getSupportInteractor();
  }
  
  public SupportInteractor getSupportInteractor() {
    // Each call asks the module for a new result and keeps nothing. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createSupportInteractor(
            contextProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with identical behaviour.
   */
  public static Factory<SupportInteractor> create(
      AppInteractorsModule module,
      Provider<Context> contextProvider) {  
    return new AppInteractorsModule_GetSupportInteractorFactory(module, contextProvider);
  }
}
