/*
 * Supplies AddressManager instances by asking the AppOrmModule to build one from the Context the
 * provider returns at that moment. Nothing is cached here, so every get() runs the module method
 * again and returns a new manager.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.address.AddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_AddressManagerFactory implements Factory<AddressManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_AddressManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressManager get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.createAddressManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_AddressManagerFactory(module, contextProvider);
  }
}
