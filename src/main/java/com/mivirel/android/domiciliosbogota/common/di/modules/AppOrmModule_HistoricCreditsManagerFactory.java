/*
 * Supplies HistoricCreditsManager instances by giving the AppOrmModule the Context read from its
 * provider on every request. No instance is kept, so each get() returns a new manager over the
 * historic_credits file, distinct from the one used for current credits.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.credits.HistoricCreditsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_HistoricCreditsManagerFactory implements Factory<HistoricCreditsManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_HistoricCreditsManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoricCreditsManager get() {
    // Throws NullPointerException carrying this message if the module yields null.
    return Preconditions.checkNotNull(
        module.createHistoricCreditsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoricCreditsManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_HistoricCreditsManagerFactory(module, contextProvider);
  }
}
