/*
 * Produces a NoSignApi from a Retrofit, a TrackingService and an Android Context, each fetched
 * from its provider and handed to AppCommonModule.createNoSignApi. No SecurityInteractor is
 * involved, and Retrofit comes first in the argument order here. Each get() repeats the lookups
 * and the module call, and rejects a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import android.content.Context;

import com.mivirel.android.domiciliosbogota.clients.api.no_signature.NoSignApi;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetNoSignApiFactory implements Factory<NoSignApi> {
  private final AppCommonModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Context> contextProvider;

  public AppCommonModule_GetNoSignApiFactory(
      AppCommonModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Context> contextProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored and fails in
    // get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoSignApi get() {  
    // The providers are queried in order: Retrofit, tracking, then context. A null from
    // createNoSignApi raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createNoSignApi(retrofitProvider.get(), trackingServiceProvider.get(), contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoSignApi> create(
      AppCommonModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Context> contextProvider) {  
    return new AppCommonModule_GetNoSignApiFactory(module, retrofitProvider, trackingServiceProvider, contextProvider);
  }
}
