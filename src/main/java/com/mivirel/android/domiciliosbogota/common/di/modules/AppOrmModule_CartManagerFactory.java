/*
 * Supplies CartManager instances by reading a Context from its provider and handing it to the
 * AppOrmModule. Because nothing is stored between calls, each get() produces a new cart manager
 * over the same cart preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.cart.CartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_CartManagerFactory implements Factory<CartManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_CartManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CartManager get() {
    // If the module returned null, this check would throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createCartManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_CartManagerFactory(module, contextProvider);
  }
}
