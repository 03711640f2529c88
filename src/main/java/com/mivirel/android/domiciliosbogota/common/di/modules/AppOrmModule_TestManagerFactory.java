/*
 * Supplies TestManager instances by giving the AppOrmModule the Context from its provider whenever
 * one is requested. The factory caches nothing, so every get() yields a new manager backed by the
 * tests preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.abtest.TestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_TestManagerFactory implements Factory<TestManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_TestManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TestManager get() {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createTestManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_TestManagerFactory(module, contextProvider);
  }
}
