/*
 * Supplies a PromosApi for a Dagger graph by handing a SecurityInteractor, a TrackingService and a
 * Retrofit, each drawn from its provider, to AppCommonModule.createPromosApi. The factory keeps
 * only the module and the providers. Every get() looks the values up afresh, calls the module and
 * refuses a null result.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.promos.PromosApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetPromosApiFactory implements Factory<PromosApi> {
  private final AppCommonModule module;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetPromosApiFactory(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    // Java asserts are skipped unless enabled, so a null provider may be stored here and fail only
    // when get() uses it.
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
  public PromosApi get() {  
    // Arguments are evaluated left to right: security, tracking, then Retrofit. A null from
    // createPromosApi is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPromosApi(securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromosApi> create(
      AppCommonModule module,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {  
    return new AppCommonModule_GetPromosApiFactory(module, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
