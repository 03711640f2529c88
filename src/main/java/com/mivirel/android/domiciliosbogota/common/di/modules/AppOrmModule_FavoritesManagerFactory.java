/*
 * Supplies FavoritesManager instances by asking the AppOrmModule to build one from the Context its
 * provider returns. Each get() call repeats that work, so callers receive a new manager every
 * time, backed by the favorites preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.favorites.FavoritesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_FavoritesManagerFactory implements Factory<FavoritesManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_FavoritesManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesManager get() {
    // A null from the module would surface here as a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.createFavoritesManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_FavoritesManagerFactory(module, contextProvider);
  }
}
