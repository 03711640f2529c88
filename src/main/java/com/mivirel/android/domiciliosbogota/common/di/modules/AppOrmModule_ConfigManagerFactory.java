/*
 * Supplies ConfigManager instances by reading a Context and a DatabaseHelper from their providers
 * and passing both to the AppOrmModule, context first. Each get() builds a new manager, and an
 * IllegalStateException thrown by the module on a database error passes straight out of get().
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.config.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_ConfigManagerFactory implements Factory<ConfigManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseHelper> databaseProvider;

  public AppOrmModule_ConfigManagerFactory(
      AppOrmModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigManager get() {
    // Both providers are asked again on every call, so whether the same helper is reused depends
    // only on databaseProvider, since this factory keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.createConfigManager(contextProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigManager> create(
      AppOrmModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseProvider) {
    return new AppOrmModule_ConfigManagerFactory(module, contextProvider, databaseProvider);
  }
}
