/*
 * Produces a ConfigApi for a Dagger graph by passing a SecurityInteractor, a TrackingService and a
 * Retrofit, each fetched from its provider, to AppCommonModule.createConfigApi. The constructor
 * and create only hold on to the module and the providers. Every get() looks the three values up
 * again, calls the module and refuses a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.config.ConfigApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetConfigApiFactory implements Factory<ConfigApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetConfigApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // With assertions disabled these checks do nothing, so a null argument is stored and surfaces
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {  
    // Arguments are evaluated in order, security, tracking, then Retrofit. If the module returns
    // null, checkNotNull throws a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.createConfigApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetConfigApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
