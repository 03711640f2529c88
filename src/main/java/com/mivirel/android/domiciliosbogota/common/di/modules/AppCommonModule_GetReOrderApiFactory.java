/*
 * Supplies the ReOrderApi to the dependency graph through Dagger's Factory interface. Each get()
 * resolves a SecurityInteractor, a TrackingService and a Retrofit from the stored providers and
 * passes them to AppCommonModule.createReOrderApi. Building this object with the constructor or
 * with create only stores references. Nothing is resolved until get() runs.
 */
package com.mivirel.android.domiciliosbogota.common.di.modules;

import com.mivirel.android.domiciliosbogota.clients.api.re_order.ReOrderApi;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;
import com.mivirel.android.domiciliosbogota.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppCommonModule_GetReOrderApiFactory implements Factory<ReOrderApi> {
  private final AppCommonModule appCommonModule;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AppCommonModule_GetReOrderApiFactory(
      AppCommonModule appCommonModule,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    // These assert checks only run when Java assertions are enabled. With them off, a null module
    // or provider is stored here and only fails later, inside get(), as a NullPointerException.
    assert appCommonModule != null;
    this.appCommonModule = appCommonModule;
    assert securityInteractorProvider != null;
    this.securityInteractorProvider = securityInteractorProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReOrderApi get() {
    // Java evaluates the arguments left to right, so the security, tracking and Retrofit providers
    // are queried in that order before the module runs. A null result becomes a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        appCommonModule.createReOrderApi(
            securityInteractorProvider.get(), trackingServiceProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, with the same argument order.
   */
  public static Factory<ReOrderApi> create(
      AppCommonModule appCommonModule,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AppCommonModule_GetReOrderApiFactory(
        appCommonModule, securityInteractorProvider, trackingServiceProvider, retrofitProvider);
  }
}
