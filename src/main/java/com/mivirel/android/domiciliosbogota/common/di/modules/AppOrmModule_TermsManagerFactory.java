/*
 * Supplies TermsManager instances by passing the Context read from its provider to the
 * AppOrmModule on each request. No instance is stored, so each get() returns a new manager working
 * on the terms_manager preference file.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.storage.database.terms.TermsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOrmModule_TermsManagerFactory implements Factory<TermsManager> {
  private final AppOrmModule module;
  private final Provider<Context> contextProvider;

  public AppOrmModule_TermsManagerFactory(
      AppOrmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsManager get() {
    // A null result from the module would raise NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createTermsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermsManager> create(AppOrmModule module, Provider<Context> contextProvider) {
    return new AppOrmModule_TermsManagerFactory(module, contextProvider);
  }
}
