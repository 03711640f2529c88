/*
 * Supplies ManualAddressManager instances by handing the Context from its provider to the
 * AppOrmModule whenever one is requested. Each get() builds a new manager, stored apart from the
 * regular address data in the manual_address preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.location.ManualAddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_ManualAddressManagerFactory implements Factory<ManualAddressManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_ManualAddressManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManualAddressManager get() {
    // A null result from the module is rejected here with a NullPointerException using this
    // message.
    return Preconditions.checkNotNull(
        module.createManualAddressManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManualAddressManager> create(AppOrmModule module,
      Provider<Context> contextProvider) {
    return new AppOrmModule_ManualAddressManagerFactory(module, contextProvider);
  }
}
