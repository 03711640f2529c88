/*
 * Supplies SupportManager instances by asking the AppOrmModule to build one from the Context its
 * provider returns. Every get() repeats the construction, so each caller receives a new manager
 * backed by the support preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.support.SupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_SupportManagerFactory implements Factory<SupportManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_SupportManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportManager get() {
    // Throws NullPointerException with the given message if the module yields null.
    return Preconditions.checkNotNull(
        module.createSupportManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_SupportManagerFactory(module, contextProvider);
  }
}
