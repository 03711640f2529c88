/*
 * Builds the shared Retrofit client by resolving a Context from its provider and passing it to
 * AppCommonModule.buildRetrofit. The result is exposed through Dagger's Factory interface.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_RetrofitFactory implements Factory<Retrofit> {
  private final AppCommonModule appCommonModule;

  private final Provider<Context> contextProvider;

  public AppCommonModule_RetrofitFactory(
      AppCommonModule appCommonModule, Provider<Context> contextProvider) {
    // Effective only with Java assertions enabled.
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is resolved, then buildRetrofit runs. A null Retrofit is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        appCommonModule.buildRetrofit(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AppCommonModule appCommonModule, Provider<Context> contextProvider) {
    return new AppCommonModule_RetrofitFactory(appCommonModule, contextProvider);
  }
}
