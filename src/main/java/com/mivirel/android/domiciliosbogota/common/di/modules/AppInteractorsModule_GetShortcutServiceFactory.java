/*
 * Supplies ShortcutService instances by handing an Android Context to
 * AppInteractorsModule.createShortcutService. The session factory in this package takes a
 * ShortcutService as one of its inputs.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.others.timer.shortcuts.ShortcutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInteractorsModule_GetShortcutServiceFactory implements Factory<ShortcutService> {
  private final AppInteractorsModule module;

  private final Provider<Context> contextProvider;

  public AppInteractorsModule_GetShortcutServiceFactory(
      AppInteractorsModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutService get() {
    return getShortcutService();
  }
  
  public ShortcutService getShortcutService() {
    // The Context is fetched on every call, and the module is asked again each time. A null result
    // is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.createShortcutService(
            contextProvider.get()    ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same stores and checks.
   */
  public static Factory<ShortcutService> create(
      AppInteractorsModule module,
      Provider<Context> contextProvider) {  
    return new AppInteractorsModule_GetShortcutServiceFactory(module, contextProvider);
  }
}
