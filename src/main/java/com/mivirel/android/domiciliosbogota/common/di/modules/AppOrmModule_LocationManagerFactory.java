/*
 * Supplies LocationManager instances by reading a Context from its provider and passing it to the
 * AppOrmModule each time. Since the factory caches nothing, every get() builds a new manager over
 * the location preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_LocationManagerFactory implements Factory<LocationManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_LocationManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    // Assertions only run when enabled, so in other runs a null module or provider is kept and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.createLocationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(AppOrmModule module,
      Provider<Context> contextProvider) {
    return new AppOrmModule_LocationManagerFactory(module, contextProvider);
  }
}
