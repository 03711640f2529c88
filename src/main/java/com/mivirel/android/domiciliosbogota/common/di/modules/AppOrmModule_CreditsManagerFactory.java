/*
 * Supplies CreditsManager instances by handing the Context from its provider to the AppOrmModule
 * each time one is requested. With no cached value, every get() returns a new manager over the
 * credits preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.CreditsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_CreditsManagerFactory implements Factory<CreditsManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_CreditsManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditsManager get() {
    // Turns an unexpected null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createCreditsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditsManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_CreditsManagerFactory(module, contextProvider);
  }
}
