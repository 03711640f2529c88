/*
 * Supplies CampaignManager instances by passing the Context from its provider to the AppOrmModule
 * on every request. The factory keeps only the module and the provider, so each get() yields a
 * newly built manager backed by the campaign preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.campaigns.CampaignManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_CampaignManagerFactory implements Factory<CampaignManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_CampaignManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CampaignManager get() {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createCampaignManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CampaignManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_CampaignManagerFactory(module, contextProvider);
  }
}
