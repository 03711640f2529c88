/*
 * Supplies DatabaseHelper instances by passing the Context from its provider to the AppOrmModule.
 * The factory stores no helper, so each get() constructs a new DatabaseHelper; the users and
 * config managers depend on one.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_DatabaseHelperFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and only fails once get() uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        module.createDatabaseHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_DatabaseHelperFactory(module, contextProvider);
  }
}
