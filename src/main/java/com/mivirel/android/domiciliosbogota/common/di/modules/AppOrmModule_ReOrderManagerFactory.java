/*
 * Supplies ReOrderManager instances by reading the Context from its provider and passing it to the
 * AppOrmModule on each request. No result is kept between calls, so every get() returns a new
 * manager backed by the reorder preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.re_order.ReOrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_ReOrderManagerFactory implements Factory<ReOrderManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_ReOrderManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReOrderManager get() {
    // Throws NullPointerException with this message should the module return null.
    return Preconditions.checkNotNull(
        module.createReOrderManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReOrderManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_ReOrderManagerFactory(module, contextProvider);
  }
}
