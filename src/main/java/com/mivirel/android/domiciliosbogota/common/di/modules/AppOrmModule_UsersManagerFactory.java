/*
 * Builds a UsersManager on demand for the dependency graph. It fetches a DatabaseHelper from its
 * provider on each get() call and passes it to AppOrmModule.createUsersManager. A null result
 * becomes a NullPointerException inside get() instead of reaching callers.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.storage.database.DatabaseHelper;
import com.mivirel.android.domiciliosbogota.clients.storage.database.session.UsersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_UsersManagerFactory implements Factory<UsersManager> {
  private final AppOrmModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AppOrmModule_UsersManagerFactory(
      AppOrmModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    // These asserts run only when the JVM has assertions enabled, so a null argument can otherwise
    // pass here and fail later in get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public UsersManager get() {
    return Preconditions.checkNotNull(
        module.createUsersManager(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersManager> create(
      AppOrmModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new AppOrmModule_UsersManagerFactory(module, databaseHelperProvider);
  }
}
