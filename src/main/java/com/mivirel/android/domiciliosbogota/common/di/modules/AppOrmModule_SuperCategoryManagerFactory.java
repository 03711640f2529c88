/*
 * Supplies SuperCategoryManager instances by handing the Context from its provider to the
 * AppOrmModule every time one is asked for. Nothing is cached, so each get() builds a new manager
 * over the preference file whose name the module fixes as supercategories3.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.establishments.supercategories.SuperCategoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_SuperCategoryManagerFactory implements Factory<SuperCategoryManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_SuperCategoryManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SuperCategoryManager get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createSuperCategoryManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuperCategoryManager> create(AppOrmModule module,
      Provider<Context> contextProvider) {
    return new AppOrmModule_SuperCategoryManagerFactory(module, contextProvider);
  }
}
